package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Clearing cachedSticky makes ItemTouchInterceptor use a bottom of 0 until the value is set again.
 */
public final class SelectionResetObserver extends RecyclerView.g_2 {
    public final StickyHeaderDecoration selectionHolder;

    public SelectionResetObserver(StickyHeaderDecoration stickyHeaderDecoration) {
        this.selectionHolder = stickyHeaderDecoration;
    }

    @Override
    public final void a() {
        this.selectionHolder.cachedSticky = null;
    }
}
