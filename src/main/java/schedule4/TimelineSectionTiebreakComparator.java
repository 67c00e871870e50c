/*
 * Orders timeline adapter entries with the start-time comparator. Only when it reports a tie does
 * it pass the entries' tiebreak values to b6.z_2.p, so entries that start together are separated
 * by tiebreak.
 */
package schedule4;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;

public final class TimelineSectionTiebreakComparator<T> implements Comparator<T> {
    public final Comparator<T> primaryComparator;
    public TimelineSectionTiebreakComparator(TimelineSectionComparator<T> primaryComparator) { this.primaryComparator = primaryComparator; }

    @Override
    public int compare(T o1, T o2) {
        int result = primaryComparator.compare(o1, o2);
        return result == 0 ? b6.z_2.p(((TimelineAdapter.Entry) o1).tiebreak, ((TimelineAdapter.Entry) o2).tiebreak) : result;
    }
}
