/*
 * Orders timeline adapter entries by their start times, handing the two values to b6.z_2.p; any
 * other argument type fails at the cast.
 */
package schedule4;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;

public final class TimelineSectionComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        return b6.z_2.p(((TimelineAdapter.Entry) o1).startTime, ((TimelineAdapter.Entry) o2).startTime);
    }
}
