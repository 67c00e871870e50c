/*
 * One-shot layout listener that sets the timeline's first scroll position once the view has been
 * laid out. Offsets saved in the TimelineLayoutManager's pending state take priority. Without
 * them, it scrolls to the start when now lies outside the adapter's time range, or else to 0.33 of
 * minutesSpan before now, clamped to startTime.
 */
package timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager;

import java.time.ZonedDateTime;

public final class TimelineLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TimelineAdapter adapter;

    public TimelineLayoutChangeListener(TimelineAdapter timelineAdapter) {
        this.adapter = timelineAdapter;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TimelineLayoutManager timelineLayoutManager;
        boolean restored;
        // Removed before any other work, so it acts on the first layout pass only and later
        // relayouts leave the user's scroll position alone.
        view.removeOnLayoutChangeListener(this);
        TimelineAdapter timelineAdapter = this.adapter;
        ZonedDateTime now = timelineAdapter.currentTime();
        RecyclerView recyclerView = timelineAdapter.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        // With no RecyclerView, or a different kind of layout manager, nothing is scrolled.
        if (layoutManager instanceof TimelineLayoutManager) {
            timelineLayoutManager = (TimelineLayoutManager) layoutManager;
        } else {
            timelineLayoutManager = null;
        }
        if (timelineLayoutManager != null) {
            TimelineLayoutManager.SavedState savedState = timelineLayoutManager.pendingState;
            if (savedState != null) {
                timelineLayoutManager.restoreScrollOffset(savedState.xOffset, savedState.yOffset);
                // Cleared so the saved offsets are applied just once.
                timelineLayoutManager.pendingState = null;
                restored = true;
            } else {
                restored = false;
            }
            // only scroll to the current time when no saved position was restored
            TimelineLayoutManager timelineLayoutManager2 = !restored ? timelineLayoutManager : null;
            if (timelineLayoutManager2 != null) {
                ZonedDateTime zonedDateTime = timelineAdapter.startTime;
                // Both bounds are inclusive: a now equal to startTime or endTime still takes the
                // current-time branch.
                if (now.compareTo(timelineAdapter.endTime) > 0 || now.compareTo(zonedDateTime) < 0) {
                    timelineLayoutManager2.restoreScrollOffset(0, 0);
                } else {
                    // Example: minutesSpan 600 gives 0.33 * 600, truncated to 198 minutes before
                    // now; if now is only 120 minutes past startTime, the target is clamped to
                    // startTime.
                    ZonedDateTime scrollTime = now.minusMinutes((long) (timelineAdapter.minutesSpan * 0.33d));
                    ZonedDateTime startTime = timelineAdapter.startTime;
                    timelineLayoutManager2.restoreScrollOffset(timelineAdapter.offsetFor(scrollTime.compareTo(startTime) < 0 ? startTime : scrollTime), 0);
                }
            }
        }
    }
}
