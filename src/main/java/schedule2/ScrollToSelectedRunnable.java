/*
 * No-argument function that restores the fragment's timeline layout manager from the fragment's
 * saved layout state, returning Unit.
 */
package schedule2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToSelectedRunnable extends Lambda implements Function0 {
    public final ScheduleListFragment owner;

    public ScrollToSelectedRunnable(ScheduleListFragment scheduleListFragment) {
        super(0);
        this.owner = scheduleListFragment;
    }

    @Override
    public final Object invoke() {
        ScheduleListFragment fragment = owner;
        TimelineLayoutManager layoutManager = fragment.layoutManager;
        // With no layout manager the saved state is not applied and the call has no effect.
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(fragment.savedLayoutState);
        }
        return Unit.INSTANCE;
    }
}
