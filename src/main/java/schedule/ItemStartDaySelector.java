package schedule;

import com.allevan.event.data.TimedScheduleItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The day an item's slot starts on, the key of its section in the monthly list. One shared
 * instance is exposed as INSTANCE.
 */
public final class ItemStartDaySelector extends Lambda implements lm.l_2 {
    public static final ItemStartDaySelector INSTANCE = new ItemStartDaySelector();

    public ItemStartDaySelector() {
        super(1);
    }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedScheduleItem = (TimedScheduleItem) o;
        Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
        return timedScheduleItem.timeSlot.startDay;
    }
}
