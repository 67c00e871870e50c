/*
 * Last link of the timeline item ordering chain: it asks the wrapped ItemTieBreakComparator first
 * and compares item names only on a tie. With the chain built as the constructors require, items
 * order by start, then id, then case-insensitive name.
 */
package timeline;

import app.support.Logger2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ItemNameComparator<T> implements Comparator {
    public final Comparator baseComparator;

    public ItemNameComparator(ItemTieBreakComparator itemTieBreakComparator) {
        this.baseComparator = itemTieBreakComparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compare = this.baseComparator.compare(t, t2);
        // Names are lowercased with Locale.ROOT so the result doesn't vary with the device
        // language; a null name stays null and is passed as null to Logger2.p, whose result is
        // returned.
        if (compare == 0) {
            String name = ((TimelineAdapter.TimelineItem) t).name;
            String otherLower = null;
            String lower;
            if (name != null) {
                lower = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } else {
                lower = null;
            }
            String otherName = ((TimelineAdapter.TimelineItem) t2).name;
            if (otherName != null) {
                otherLower = otherName.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(otherLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
            compare = Logger2.p(lower, otherLower);
        }
        return compare;
    }
}
