/*
 * Zero-argument function that returns the timeline_hourline_height dimension as whole pixels via
 * getDimensionPixelSize, resolved through the adapter's fragment on every call and boxed as an
 * Integer.
 */
package timeline;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimelineHourLineHeightProvider extends Lambda implements Function0 {
    public final TimelineAdapter adapter;

    public TimelineHourLineHeightProvider(TimelineAdapter timelineAdapter) {
        super(0);
        this.adapter = timelineAdapter;
    }

    @Override
    public final Object b() {
        return Integer.valueOf(this.adapter.fragment.D().getDimensionPixelSize(com.leap.punkrockbowling.R.dimen.timeline_hourline_height));
    }
}
