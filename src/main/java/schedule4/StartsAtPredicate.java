/*
 * A one-argument test, fixed to one target time at construction, that answers whether a
 * TimedScheduleItem's slot starts exactly at that time.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartsAtPredicate extends Lambda implements lm.l_2 {
    public final ZonedDateTime targetTime;
    public StartsAtPredicate(ZonedDateTime targetTime) { super(1); this.targetTime = targetTime; }

    @Override
    public Object O(Object o) {
        TimedScheduleItem timedItem = (TimedScheduleItem) o;
        Intrinsics.checkNotNullParameter(timedItem, "timedItem");
        // ZonedDateTime equality also compares the zone, so the same instant written in another
        // zone does not match.
        return Intrinsics.areEqual(timedItem.timeSlot.startTime, targetTime);
    }
}
