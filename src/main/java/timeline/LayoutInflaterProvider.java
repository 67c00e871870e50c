/*
 * Zero-argument function bound to a TimelineAdapter; each call returns its fragment's
 * LayoutInflater and calls the fragment's U(null) only when getLayoutInflater gives null. This
 * object stores nothing between calls.
 */
package timeline;

import android.view.LayoutInflater;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;

import lm.Function0;

import kotlin.jvm.internal.Lambda;

public final class LayoutInflaterProvider extends Lambda implements Function0 {
    public final TimelineAdapter adapter;

    public LayoutInflaterProvider(TimelineAdapter timelineAdapter) {
        super(0);
        this.adapter = timelineAdapter;
    }

    @Override
    public final Object b() {
        androidx.fragment.app.n_2 fragment = this.adapter.fragment;
        LayoutInflater inflater = fragment.getLayoutInflater();
        // inflate lazily and cache on the fragment
        if (inflater == null) {
            inflater = fragment.U(null);
        }
        return inflater;
    }
}
