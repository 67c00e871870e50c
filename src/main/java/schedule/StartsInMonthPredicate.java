package schedule;

import com.allevan.event.data.TimedScheduleItem;

import dates.DateUtils;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Whether an item's slot starts in the month of targetMonth (the first day of a month, as the
 * monthly date picker gives it).
 */
public final class StartsInMonthPredicate extends Lambda implements lm.l_2 {
    public final ZonedDateTime targetMonth;

    public StartsInMonthPredicate(ZonedDateTime targetMonth) {
        super(1);
        this.targetMonth = targetMonth;
    }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedItem = (TimedScheduleItem) o;
        Intrinsics.checkNotNullParameter(timedItem, "timedItem");
        ZonedDateTime startDay = timedItem.timeSlot.startDay;
        return startDay != null && Intrinsics.areEqual(DateUtils.startOfMonth(startDay), targetMonth);
    }
}
