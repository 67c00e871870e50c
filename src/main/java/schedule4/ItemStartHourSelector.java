/*
 * A shared one-argument function that maps a TimedScheduleItem to its slot's start time cut down
 * to the whole hour, so items starting within the same hour map to equal values.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;

import java.time.temporal.ChronoUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemStartHourSelector extends Lambda implements lm.l_2 {
    public static final ItemStartHourSelector INSTANCE = new ItemStartHourSelector();
    public ItemStartHourSelector() { super(1); }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedScheduleItem = (TimedScheduleItem) o;
        Intrinsics.checkNotNullParameter(timedScheduleItem, "timedScheduleItem");
        // truncatedTo keeps the zone and clears the minutes and smaller fields, for example
        // 09:47:30 becomes 09:00.
        return timedScheduleItem.timeSlot.startTime.truncatedTo(ChronoUnit.HOURS);
    }
}
