/*
 * Orders TimedScheduleItem objects first with the start-time comparator. Only when that reports a
 * tie does it pass the two slot end times to the second comparator. Both comparators are fixed at
 * construction.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;

import java.time.ZonedDateTime;
import java.util.Comparator;

public final class ScheduleItemTimeComparator<T> implements Comparator<T> {
    public final Comparator<T> primaryComparator;
    public final Comparator endTimeComparator;

    public ScheduleItemTimeComparator(ScheduleItemStartComparator<T> primaryComparator, cm.a_2 endTimeComparator) {
        this.primaryComparator = primaryComparator;
        this.endTimeComparator = endTimeComparator;
    }

    @Override
    public int compare(T o1, T o2) {
        int result = primaryComparator.compare(o1, o2);
        // Items with equal start times fall through to their end times; any non-zero first result
        // is returned as it is.
        if (result == 0) {
            ZonedDateTime end1 = ((TimedScheduleItem) o1).timeSlot.endTime;
            ZonedDateTime end2 = ((TimedScheduleItem) o2).timeSlot.endTime;
            result = endTimeComparator.compare(end1, end2);
        }
        return result;
    }
}
