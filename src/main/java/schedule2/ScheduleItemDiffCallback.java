/*
 * Compares pairs of ScheduleListItem values subtype by subtype. The static contentsMatch checks
 * headings by title, entries by item id, separators by id and action rows by whole-object
 * equality. One override delegates to it. The other treats any two headings as equal, compares
 * entries and action rows as whole objects, and compares separators by label. A pair of differing
 * subtypes never matches in either.
 */
package schedule2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two overrides are named by one letter and are described by their bodies below.
 */
public final class ScheduleItemDiffCallback extends androidx.recyclerview.widget.q_2.e_2 {
    /**
     * Shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final ScheduleItemDiffCallback INSTANCE = new ScheduleItemDiffCallback();

    public static boolean contentsMatch(ScheduleListItem oldItem, ScheduleListItem newItem) {
        Object second = newItem;
        Object first = oldItem;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two headings skip to the title comparison at the end; every other pair falls into the
        // subtype checks.
        if (!(oldItem instanceof ScheduleListItem.Heading) || !(newItem instanceof ScheduleListItem.Heading)) {
            if ((oldItem instanceof ScheduleListItem.Entry) && (newItem instanceof ScheduleListItem.Entry)) {
                // Entries match on id alone, so ids 7 and 7 match even if names or times differ.
                return ((ScheduleListItem.Entry) oldItem).getItemId().longValue()
                        == ((ScheduleListItem.Entry) newItem).getItemId().longValue();
            }
            if ((oldItem instanceof ScheduleListItem.Separator) && (newItem instanceof ScheduleListItem.Separator)) {
                return ((ScheduleListItem.Separator) oldItem).id == ((ScheduleListItem.Separator) newItem).id;
            }
            // Two action rows pass this test with first and second still the rows themselves, so
            // areEqual compares them whole; any mixed pair returns false.
            if (!(oldItem instanceof ScheduleListItem.ActionRow) || !(newItem instanceof ScheduleListItem.ActionRow)) {
                return false;
            }
        } else {
            first = ((ScheduleListItem.Heading) oldItem).title;
            second = ((ScheduleListItem.Heading) newItem).title;
        }
        return Intrinsics.areEqual(first, second);
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        Object first = (ScheduleListItem) oldItem;
        Object second = (ScheduleListItem) newItem;
        boolean same;
        // Any two headings count as the same, whatever their titles.
        if (first instanceof ScheduleListItem.Heading && second instanceof ScheduleListItem.Heading) {
            same = true;
        } else {
            // Two entries skip the inner checks and are compared whole by areEqual below.
            if (!(first instanceof ScheduleListItem.Entry) || !(second instanceof ScheduleListItem.Entry)) {
                if (first instanceof ScheduleListItem.Separator && second instanceof ScheduleListItem.Separator) {
                    // Separators are compared by label here, while contentsMatch compares them by
                    // id.
                    first = ((ScheduleListItem.Separator) first).label;
                    second = ((ScheduleListItem.Separator) second).label;
                } else if (!(first instanceof ScheduleListItem.ActionRow) || !(second instanceof ScheduleListItem.ActionRow)) {
                    return false;
                }
            }
            same = Intrinsics.areEqual(first, second);
        }
        return same;
    }

    @Override
    public final boolean b(Object obj1, Object obj2) {
        // Delegates to contentsMatch with the arguments in the same order.
        return contentsMatch((ScheduleListItem) obj1, (ScheduleListItem) obj2);
    }
}
