/*
 * Fits link items evenly across the RecyclerView after its first layout. It measures the first
 * child and keeps 40% of an item's width for a partly visible next item. It then spaces as many
 * items as fit, each with at least twice the minimum margin. The decoration is added at most once
 * per layout, guarded by spacingApplied.
 */
package app.links;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.SpacingItemDecoration;

import com.allevan.lorroren.widgets.ui.linkscollectionwidget.LinksCollectionWidgetLayout;
import com.leap.punkrockbowling.R;

public final class LinksLayoutChangeListener implements View.OnLayoutChangeListener
{
	public final LinksCollectionWidgetLayout layout;

	public LinksLayoutChangeListener(LinksCollectionWidgetLayout linksCollectionWidgetLayout)
	{
		layout = linksCollectionWidgetLayout;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
	{
		// Removing itself first means this never runs again, even when there was no child yet and
		// no spacing was applied.
		v.removeOnLayoutChangeListener(this);
		LinksCollectionWidgetLayout linksLayout=this.layout;
		RecyclerView recyclerView=linksLayout.getBinding().recyclerView;
		View childAt=recyclerView.getChildAt(0);
		if(childAt!=null && !linksLayout.spacingApplied)
		{
			int minMargins=(int) recyclerView.getResources().getDimension(R.dimen.widget_links_collection_min_margin)*2;
			int itemWidth=childAt.getWidth();
			int peekWidth=(int) (itemWidth*0.4); // 40% of an item width is kept for the partly visible next item
			int width= recyclerView.getWidth();
			int start= recyclerView.getPaddingStart();
			int availableWidth=width-peekWidth-start;
			// Example: width 1080, padding start 40, item 300, min margin 16 (so 32). Then peek is
			// 120, available is 920, the visible count is 920/332 = 2, and the spacing is
			// (920-600)/2 = 160.
			int visibleCount=availableWidth/(minMargins+itemWidth);
			if(visibleCount<=0)
			{
				return;
			}
			int spacing=(availableWidth-(itemWidth*visibleCount))/visibleCount;
			recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
			linksLayout.spacingApplied =true;
		}
	}
}
