/*
 * Stops touches on the sticky header area from reaching RecyclerView items. On ACTION_DOWN it
 * compares the touch y with the bottom of the cached sticky view held by StickyHeaderDecoration,
 * which SelectionResetObserver clears when the data changes.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    public final StickyHeaderDecoration holder;

    public ItemTouchInterceptor(StickyHeaderDecoration stickyHeaderDecoration) {
        this.holder = stickyHeaderDecoration;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        boolean intercept = false;
        // Only the press decides. Intercepting it sends the rest of the gesture to this listener
        // instead of to the children.
        if (motionEvent.getAction() == 0) {
            float y = motionEvent.getY();
            kotlin.Pair cachedSticky = this.holder.cachedSticky;
            RecyclerView.ViewHolder viewHolder;
            View view;
            int bottom;
            if (cachedSticky != null && (viewHolder = (RecyclerView.ViewHolder) cachedSticky.getSecond()) != null && (view = viewHolder.itemView) != null) {
                // Without a cached sticky view the limit is 0, so only presses at y 0 or above
                // intercept. With a header bottom of 120, a press at 80 is taken and one at 200 is
                // not.
                bottom = view.getBottom();
            } else {
                bottom = 0;
            }
            if (y <= bottom) {
                intercept = true;
            }
        }
        return intercept;
    }
}
