/*
 * Extends the divider decoration for widget lists. Widget cells get a fixed top and bottom margin
 * on top of the base offsets. Dividers are left out under widget cells and above items whose view
 * type is 999999.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCell;
import com.leap.punkrockbowling.R;

public final class WidgetMarginItemDecoration extends DividerItemDecoration {
    public WidgetMarginItemDecoration(ColoredDividerInfo decoratorInfos) {
        super(decoratorInfos);
    }

    @Override // app.ui.DividerItemDecoration, androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Maps a possibly nested view to its direct RecyclerView child; null means it is not
        // inside the list.
        View itemView = parent.findContainingItemView(view);
        RecyclerView.ViewHolder holder = itemView == null ? null : parent.getChildViewHolder(itemView);
        WidgetCollectionCell widgetCollectionCell = holder instanceof WidgetCollectionCell ? (WidgetCollectionCell) holder : null;
        if (widgetCollectionCell != null) {
            // The same margin replaces both the top and bottom offsets the base class set.
            int dimensionPixelSize = view.getResources().getDimensionPixelSize(R.dimen.widget_min_margin);
            outRect.bottom = dimensionPixelSize;
            outRect.top = dimensionPixelSize;
        }
    }

    @Override // app.ui.DividerItemDecoration
    public final boolean shouldDrawDivider(RecyclerView recyclerView, View child) {
        Integer num;
        View itemView = recyclerView.findContainingItemView(child);
        RecyclerView.ViewHolder holder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);
        boolean draw = true;
        try {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Checks the following item's type: a child at position 4 looks up position 5.
            num = adapter == null ? null : Integer.valueOf(adapter.getItemViewType(recyclerView.getChildAdapterPosition(child) + 1));
        } catch (IndexOutOfBoundsException e) {
            // A lookup past the end is treated as having no following item.
            num = null;
        }
        boolean isWidgetCell = holder instanceof WidgetCollectionCell;
        // The divider is drawn unless this item is a widget cell or the next item's view type is
        // 999999.
        return (isWidgetCell || (num != null && num.intValue() == 999999)) ? false : draw;
    }
}
