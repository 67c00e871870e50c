/*
 * Clears the cached sticky header when the adapter reports a full data change, so
 * ItemTouchInterceptor stops intercepting presses over a stale header; range notifications leave
 * the cache as it is.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionResetObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeaderDecoration selectionHolder;

    public SelectionResetObserver(StickyHeaderDecoration stickyHeaderDecoration) {
        this.selectionHolder = stickyHeaderDecoration;
    }

    @Override
    public final void onChanged() {
        this.selectionHolder.cachedSticky = null;
    }
}
