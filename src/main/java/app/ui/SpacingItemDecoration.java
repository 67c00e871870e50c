/*
 * Puts a fixed gap before every item except adapter position 0: on the left, or on the right when
 * h0_2.e_2.d(view) returns 1. This spaces items evenly in a row, and top and bottom get
 * verticalPadding.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import j2.h0_2;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int verticalPadding;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // Always 0 from this constructor, so items get no vertical offsets.
        this.verticalPadding = 0;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = h0_2.a;
        boolean isRtl = false;
        if (h0_2.e_2.d(view) == 1) {
            isRtl = true;
        }
        rect.bottom = this.verticalPadding;
        rect.top = this.verticalPadding;
        // Position 0 gets no gap, so the first item sits flush. With spacing 16, items 1, 2 and so
        // on each get 16 on the side facing the previous item.
        if (recyclerView.getChildAdapterPosition(view) != 0) {
            if (isRtl) {
                rect.right = this.spacing;
            } else {
                rect.left = this.spacing;
            }
        }
    }
}
