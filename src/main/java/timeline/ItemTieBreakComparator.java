/*
 * Middle link of the timeline ordering chain: it keeps the result of the wrapped
 * ItemStartComparator and, only when that is 0, compares the two items' ids with Logger2.p.
 */
package timeline;

import app.support.Logger2;

import java.util.Comparator;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

public final class ItemTieBreakComparator<T> implements Comparator {
    public final Comparator baseComparator;

    public ItemTieBreakComparator(ItemStartComparator itemStartComparator) {
        this.baseComparator = itemStartComparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int compare = this.baseComparator.compare(t, t2);
        return compare == 0 ? Logger2.p(((TimelineAdapter.TimelineItem) t).id, ((TimelineAdapter.TimelineItem) t2).id) : compare;
    }
}
