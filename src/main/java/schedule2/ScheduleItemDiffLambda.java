/*
 * Single-argument function that tests whether a given list item matches the item captured at
 * construction, using ScheduleItemDiffCallback.contentsMatch.
 */
package schedule2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleItemDiffLambda extends Lambda implements Function1 {
    public final ScheduleListItem item;

    public ScheduleItemDiffLambda(ScheduleListItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ScheduleListItem it = (ScheduleListItem) obj;
        Intrinsics.checkNotNullParameter(it, "oldItem");
        ScheduleItemDiffCallback.INSTANCE.getClass();
        // The argument is passed as the old item and the captured item as the new one; the result
        // is boxed to fit the Function1 return type.
        return Boolean.valueOf(ScheduleItemDiffCallback.contentsMatch(it, item));
    }
}
