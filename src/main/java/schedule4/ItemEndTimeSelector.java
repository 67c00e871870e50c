/*
 * A stateless one-argument function, shared through INSTANCE, that maps a TimedScheduleItem to the
 * end time of its time slot.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemEndTimeSelector extends Lambda implements lm.l_2 {
    public static final ItemEndTimeSelector INSTANCE = new ItemEndTimeSelector();
    public ItemEndTimeSelector() { super(1); }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedScheduleItem = (TimedScheduleItem) o;
        // A null argument fails here, while an object of another type has already failed at the
        // cast above.
        Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
        return timedScheduleItem.timeSlot.endTime;
    }
}
