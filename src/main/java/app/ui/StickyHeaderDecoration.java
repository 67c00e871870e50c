/*
 * Draws a pinned copy of the current section header over the top of a RecyclerView. onDrawOver
 * takes the first visible child's adapter position and walks back to the nearest position the
 * predicate accepts. It builds, binds and measures a ViewHolder for that position off-screen, and
 * caches it in cachedSticky. It then finds the child under the header's bottom edge. If that child
 * is itself a header, the pinned copy is pushed up above it; otherwise the copy is drawn at the
 * top padding.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.HeaderPositionPredicate;
import app.support.Logger2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgressionIterator;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Position and holder of the last header built off-screen. It is reused only while the same
     * position with the same view type stays pinned, so the header is not created and bound again
     * on every frame.
     */
    public Pair<Integer, ? extends RecyclerView.ViewHolder> cachedSticky;
    public final boolean fadeEnabled;
    /**
     * Takes an adapter position and returns true when the item at that position is a sticky
     * header.
     */
    public final Function1<Integer, Boolean> stickyPredicate;

    public StickyHeaderDecoration(RecyclerView recyclerView, HeaderPositionPredicate stickyPredicate) {
        this.fadeEnabled = false;
        this.stickyPredicate = stickyPredicate;
        // Only the adapter present at construction gets the data observer; if there is none yet,
        // no observer is registered.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new SelectionResetObserver(this));
        }
        recyclerView.addOnLayoutChangeListener(new StickyLayoutChangeListener(this));
        recyclerView.addOnItemTouchListener(new ItemTouchInterceptor(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Child 0 is the topmost attached view; an empty list draws nothing.
        View childAt = parent.getChildAt(0);
        if (childAt == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(childAt);
        // -1 is RecyclerView.NO_POSITION, for example a child being removed, and draws nothing.
        if (position == -1) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        View view = null;
        if (adapter != null) {
            // Walk back from the first visible position to the closest sticky header
            IntProgressionIterator iterator = new IntProgressionIterator(position, Logger2.clampIndex(position, 0, -1), -1);
            // Stays null when no walked position satisfies the predicate, which leaves view null
            // and nothing drawn.
            Integer num = null;
            while (iterator.hasNext()) {
                Integer candidate = iterator.next();
                if (this.stickyPredicate.invoke(candidate.intValue()).booleanValue()) {
                    num = candidate;
                    break;
                }
            }
            int intValue = num != null ? num.intValue() : -1;
            if (intValue != -1) {
                int viewType = adapter.getItemViewType(intValue);
                Pair<Integer, ? extends RecyclerView.ViewHolder> cached = this.cachedSticky;
                RecyclerView.ViewHolder cachedHolder;
                // Reuse requires both the same adapter position and a matching view type;
                // otherwise a new holder replaces the cache.
                if ((cached != null && cached.getFirst().intValue() == intValue) && (cachedHolder = cached.getSecond()) != null && cachedHolder.getItemViewType() == viewType) {
                    view = cachedHolder.itemView;
                } else {
                    RecyclerView.ViewHolder onCreateViewHolder = adapter.createViewHolder(parent, viewType);
                    adapter.bindViewHolder(onCreateViewHolder, intValue);
                    View itemView = onCreateViewHolder.itemView;
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the header gets
                    // the parent width and any height it needs. getChildMeasureSpec then subtracts
                    // padding: width 1080 with 16+16 padding and MATCH_PARENT gives exactly 1048.
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
                    int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
                    int paddingRight = parent.getPaddingRight() + parent.getPaddingLeft();
                    int childMeasureSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec, paddingRight, itemView.getLayoutParams().width);
                    int paddingBottom = parent.getPaddingBottom() + parent.getPaddingTop();
                    itemView.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(makeMeasureSpec2, paddingBottom, itemView.getLayoutParams().height));
                    // Laid out at the origin so that drawing places it only through the canvas
                    // translations below.
                    itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                    this.cachedSticky = new Pair<>(Integer.valueOf(intValue), onCreateViewHolder);
                    view = itemView;
                }
            }
        }
        if (view == null) {
            return;
        }
        // Y of the pinned header's bottom edge; a 120 px header with paddingTop 0 gives 120.
        int headerBottom = view.getBottom() + parent.getPaddingTop();
        int childCount = parent.getChildCount();
        int index = 0;
        View childAt2;
        while (true) {
            if (index < childCount) {
                childAt2 = parent.getChildAt(index);
                Rect rect = new Rect();
                parent.getDecoratedBoundsWithMargins(childAt2, rect);
                // Matches the child whose decorated bounds straddle headerBottom (top <= y <
                // bottom), i.e. the item the pinned header overlaps at its bottom.
                if (rect.bottom > headerBottom && rect.top <= headerBottom) {
                    break;
                } else {
                    index++;
                }
            } else {
                childAt2 = null;
                break;
            }
        }
        if (childAt2 == null) {
            return;
        }
        // When the overlapped child is itself a header, the pinned copy must slide away instead of
        // staying fixed.
        boolean booleanValue = this.stickyPredicate.invoke(Integer.valueOf(parent.getChildAdapterPosition(childAt2))).booleanValue();
        int paddingTop = parent.getPaddingTop();
        if (booleanValue) {
            canvas.save();
            if (!this.fadeEnabled) {
                // Clips drawing to the band at the top where a header sits, so the shifted copy
                // cannot paint below that band.
                canvas.clipRect(0, paddingTop, canvas.getWidth(), view.getHeight() + paddingTop);
            } else {
                canvas.saveLayerAlpha(new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight()), (int) (((float) (childAt2.getTop() - paddingTop) / childAt2.getHeight()) * 255));
            }
            // Puts the copy's bottom on the next header's top: next header top 80 with header
            // height 120 draws from -40, so it scrolls out as the next one arrives.
            canvas.translate(0.0f, childAt2.getTop() - view.getHeight());
            view.draw(canvas);
            if (this.fadeEnabled) {
                canvas.restore();
            }
            canvas.restore();
            return;
        }
        canvas.save();
        // No header collision: the copy is drawn fixed just below the top padding.
        canvas.translate(0.0f, paddingTop);
        view.draw(canvas);
        canvas.restore();
    }
}
