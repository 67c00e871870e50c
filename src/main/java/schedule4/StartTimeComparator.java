/*
 * Compares two schedule list items by handing the start times of their schedule items to b6.z_2.p;
 * both arguments must be ScheduleListContent.Item or the casts fail.
 */
package schedule4;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListContent;

import java.util.Comparator;

public final class StartTimeComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        // Orders list items by their scheduleItem startTime.
        return b6.z_2.p(((ScheduleListContent.Item) o1).scheduleItem.startTime, ((ScheduleListContent.Item) o2).scheduleItem.startTime);
    }
}
