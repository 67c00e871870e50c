/*
 * Zero-argument function bound to a TimelineAdapter that reads widthPixels from display metrics
 * reached through its fragment on every call, returned boxed as an Integer.
 */
package timeline;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScreenWidthProvider extends Lambda implements Function0 {
    public final TimelineAdapter adapter;

    public ScreenWidthProvider(TimelineAdapter timelineAdapter) {
        super(0);
        this.adapter = timelineAdapter;
    }

    @Override
    public final Object b() {
        return Integer.valueOf(this.adapter.fragment.D().getDisplayMetrics().widthPixels);
    }
}
