/*
 * Draws a divider drawable under RecyclerView items. The constructor copies the divider from a
 * ColoredDividerInfo. getItemOffsets reserves the divider's intrinsic height below each item that
 * shouldDrawDivider accepts, and onDraw paints the divider into that space, following each child's
 * vertical translation. shouldDrawDivider is the hook that both passes consult.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import mathutil.MathUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final DividerInfo drawable;

    /**
     * Divider settings: the drawable, whether the last visible child gets a divider, and a
     * horizontal inset in dp. The inset applies only when hasOffset is true; with hasOffset false
     * the divider is centred at its intrinsic width.
     */
    public static class DividerInfo {
        public final Drawable drawable;
        public final boolean drawAfterLast;
        public final boolean hasOffset;
        public final Integer offset;

        public DividerInfo(Drawable drawable, boolean drawAfterLast, boolean hasOffset, Integer offset) {
            this.drawable = drawable;
            this.drawAfterLast = drawAfterLast;
            this.hasOffset = hasOffset;
            this.offset = offset;
        }
    }

    public DividerItemDecoration(ColoredDividerInfo coloredDividerInfo) {
        Intrinsics.checkNotNullParameter(coloredDividerInfo, "decoratorInfos");
        Drawable.ConstantState constantState = coloredDividerInfo.drawable.getConstantState();
        Drawable newDrawable;
        // A fresh, mutated copy from the constant state stops setBounds and other state changes
        // made here from reaching other drawables built from the same state. A drawable without a
        // constant state falls back to an empty GradientDrawable.
        Drawable mutate = (constantState == null || (newDrawable = constantState.newDrawable()) == null) ? null : newDrawable.mutate();
        if (mutate == null) {
            mutate = new GradientDrawable();
        }
        this.drawable = new DividerInfo(mutate, coloredDividerInfo.drawAfterLast, coloredDividerInfo.hasOffset, coloredDividerInfo.offset);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (shouldDrawDivider(recyclerView, view)) {
            // Space is reserved for every accepted child, including the last one, whatever
            // drawAfterLast says.
            rect.set(0, 0, 0, this.drawable.drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int left = 0;
        int width;
        // With clipToPadding on, drawing is limited to the padded area, and the left and right
        // ends start at the padding edges.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            width = recyclerView.getWidth();
        }
        Number number = this.drawable.offset;
        int i = 0;
        // Without hasOffset the divider is centred: for width 1080, left 0 and intrinsic width 40,
        // it spans 520 to 560.
        if (!this.drawable.hasOffset) {
            int center = (width - left) / 2;
            int intrinsicWidth = this.drawable.drawable.getIntrinsicWidth() / 2;
            width = center + intrinsicWidth;
            left = center - intrinsicWidth;
        } else if (number != null) {
            int dpToPx = ViewUtilsKt.dpToPx(number.intValue());
            left += dpToPx;
            width -= dpToPx;
        }
        // childCount is the last child index drawn, inclusive: with 5 children and drawAfterLast
        // false, children 0 to 3 get dividers. A negative value draws none.
        int childCount = recyclerView.getChildCount() - (this.drawable.drawAfterLast ? 1 : 2);
        if (childCount >= 0) {
            while (true) {
                int next = i + 1;
                View childAt = recyclerView.getChildAt(i);
                Intrinsics.checkNotNull(childAt);
                if (shouldDrawDivider(recyclerView, childAt)) {
                    Rect rect = new Rect();
                    recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                    // Adding the rounded translationY keeps the divider attached to an item that
                    // moves during an animation. The divider ends at the decorated bottom, inside
                    // the space reserved by getItemOffsets.
                    int translation = MathUtils.roundToInt(childAt.getTranslationY());
                    int bottom = rect.bottom + translation;
                    this.drawable.drawable.setBounds(left, bottom - this.drawable.drawable.getIntrinsicHeight(), width, bottom);
                    this.drawable.drawable.draw(canvas);
                }
                if (i == childCount) {
                    break;
                }
                i = next;
            }
        }
        canvas.restore();
    }

    /**
     * Returns true here, so every child gets a divider. Subclasses can override it to skip items,
     * and both the offsets and the drawing follow the result.
     */
    public boolean shouldDrawDivider(RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(view, "child");
        return true;
    }
}
