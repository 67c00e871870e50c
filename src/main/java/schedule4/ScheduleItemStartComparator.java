/*
 * Orders TimedScheduleItem objects by the start time of their time slot, passing the two start
 * times to b6.z_2.p for the result.
 */
package schedule4;

import com.allevan.event.data.TimedScheduleItem;

import java.util.Comparator;

public final class ScheduleItemStartComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        return b6.z_2.p(((TimedScheduleItem) o1).timeSlot.startTime, ((TimedScheduleItem) o2).timeSlot.startTime);
    }
}
