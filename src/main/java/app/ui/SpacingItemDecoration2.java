/*
 * Gives every list item the same left and right inset, and puts top spacing above each item except
 * the one at adapter position 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    public final int topSpacing;
    public final int sideSpacing;

    public SpacingItemDecoration2(int topSpacing, int sideSpacing) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.sideSpacing;
        outRect.right = this.sideSpacing;
        // Views with no adapter position (-1, such as items being removed) are not 0, so they also
        // get top spacing.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = this.topSpacing;
        }
    }
}
