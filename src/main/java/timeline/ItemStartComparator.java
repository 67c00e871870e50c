/*
 * First link of the timeline ordering chain: it takes each item's boxed start value, which may be
 * null, and lets the supplied cm.c_2 comparator decide their order.
 */
package timeline;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import java.util.Comparator;

public final class ItemStartComparator<T> implements Comparator {
    public final Comparator baseComparator;

    public ItemStartComparator(cm.c_2 comparator) {
        this.baseComparator = comparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        Integer num = ((TimelineAdapter.TimelineItem) t).start;
        Integer num2 = ((TimelineAdapter.TimelineItem) t2).start;
        return this.baseComparator.compare(num, num2);
    }
}
