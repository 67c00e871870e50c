/*
 * Orders schedule list items by start time through the given comparator. Only on a tie does it
 * pass the items' tiebreak values to b6.z_2.p, so items that start at the same time are split by
 * tiebreak.
 */
package schedule4;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListContent;

import java.util.Comparator;

public final class StartTimeThenTiebreakComparator<T> implements Comparator<T> {
    public final Comparator<T> primaryComparator;
    public StartTimeThenTiebreakComparator(StartTimeComparator<T> primaryComparator) { this.primaryComparator = primaryComparator; }

    @Override
    public int compare(T o1, T o2) {
        int result = primaryComparator.compare(o1, o2);
        return result == 0 ? b6.z_2.p(((ScheduleListContent.Item) o1).tiebreak, ((ScheduleListContent.Item) o2).tiebreak) : result;
    }
}
