/*
 * A one-argument test, fixed to a target value at construction. It passes an item's slot start
 * time through DiHelper.toDate and reports whether the result equals that target.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;

import injection.DiHelper;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartsOnDatePredicate extends Lambda implements lm.l_2 {
    public final ZonedDateTime targetDate;
    public StartsOnDatePredicate(ZonedDateTime targetDate) { super(1); this.targetDate = targetDate; }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedItem = (TimedScheduleItem) o;
        Intrinsics.checkNotNullParameter(timedItem, "timedItem");
        // The match uses equals, so targetDate must be in the same form that DiHelper.toDate
        // returns for the result to ever be true.
        return Intrinsics.areEqual(DiHelper.toDate(timedItem.timeSlot.startTime), targetDate);
    }
}
