/*
 * Sizes the spacing around widget rows in a RecyclerView. Each row that is a WidgetLayout gets top
 * and bottom space equal to its vertical margin, e.g. margin 8 gives Rect(0, 8, 0, 8), and any
 * other row gets null.
 */
package widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseDividerDecoration;

import com.allevan.lorroren.widgets.ui.WidgetLayout;

public final class WidgetSpacing extends BaseDividerDecoration {
    @Override
    public final Rect getDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int i) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Null when there is no layout manager or no laid-out view at that position.
        View viewR = layoutManager != null ? layoutManager.findViewByPosition(i) : null;
        if (!(viewR instanceof WidgetLayout)) {
            viewR = null;
        }
        WidgetLayout widgetLayout = (WidgetLayout) viewR;
        if (widgetLayout != null) {
            return new Rect(0, widgetLayout.getVerticalMargin(), 0, widgetLayout.getVerticalMargin());
        }
        return null;
    }

    @Override
    public final Rect getNextDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int i) {
        // The next row may not be laid out yet, so a new view holder is created for its view type
        // just to read the margin.
        View viewInvoke = ((RecyclerView.ViewHolder) adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(i))).itemView;
        WidgetLayout widgetLayout = viewInvoke instanceof WidgetLayout ? (WidgetLayout) viewInvoke : null;
        if (widgetLayout != null) {
            return new Rect(0, widgetLayout.getVerticalMargin(), 0, widgetLayout.getVerticalMargin());
        }
        return null;
    }

    public WidgetSpacing(boolean addSpacingBetweenWidgets) {
        super(false);
    }
}
