/*
 * Base for RecyclerView decorations that turn per-item divider rectangles into item offsets.
 * Subclasses supply the rectangle for an item and for the item after it. getItemOffsets copies the
 * horizontal edges, adds top space only for the first item and bottom space for the last, and
 * between items uses the larger of this item's bottom and the next item's top.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j2.h0_2;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, the first item gets no top offset and the last item no bottom offset.
     */
    public final boolean suppressEdges;

    public BaseDividerDecoration(boolean suppressEdges) {
        this.suppressEdges = suppressEdges;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Rect nextDividerBounds;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = h0_2.a;
        boolean isRtl = true;
        // A result of 1 from h0_2.e_2.d swaps the divider's left and right edges when they are
        // copied into the offsets.
        if (h0_2.e_2.d(view) != 1) {
            isRtl = false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(view);
        Rect dividerBounds = getDividerBounds(recyclerView, adapter, position);
        // Items without divider bounds leave the offsets unchanged.
        if (dividerBounds == null) {
            return;
        }
        if (isRtl) {
            rect.right = dividerBounds.left;
        } else {
            rect.right = dividerBounds.right;
        }
        if (isRtl) {
            rect.left = dividerBounds.right;
        } else {
            rect.left = dividerBounds.left;
        }
        int bottom = dividerBounds.bottom;
        if (position == 0 && !this.suppressEdges) {
            rect.top = dividerBounds.top;
        }
        if (position == adapter.getItemCount() - 1 && !this.suppressEdges) {
            rect.bottom = bottom;
        } else if (position < adapter.getItemCount() - 1) {
            nextDividerBounds = getNextDividerBounds(recyclerView, adapter, position + 1);
            rect.bottom = Math.max(nextDividerBounds != null ? nextDividerBounds.top : 0, bottom);
        }
    }

    public abstract Rect getDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);

    public abstract Rect getNextDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position);
}
