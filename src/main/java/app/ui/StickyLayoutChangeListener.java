package app.ui;

import android.view.View;

/**
 * A new layout of the list (e.g. another width) drops the pinned header copy, so the next draw
 * builds and measures it again.
 */
public final class StickyLayoutChangeListener implements View.OnLayoutChangeListener {
    public final StickyHeaderDecoration decoration;

    public StickyLayoutChangeListener(StickyHeaderDecoration stickyHeaderDecoration) {
        this.decoration = stickyHeaderDecoration;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.decoration.cachedSticky = null;
    }
}
