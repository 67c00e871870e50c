/*
 * Divider decoration whose bounds depend only on an item's view type, looked up in the given map.
 * The next item's bounds are found the same way, and the first and last items get no edge offsets.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapDividerDecoration extends BaseDividerDecoration {
    public final Map<Integer, Rect> boundsByPosition;

    public MapDividerDecoration(Map map) {
        super(true);
        this.boundsByPosition = map;
    }

    @Override
    public final Rect getDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recycler");
        // A view type missing from the map yields null, so that item gets no offsets from the base
        // class.
        return this.boundsByPosition.get(adapter.getItemViewType(position));
    }

    @Override
    public final Rect getNextDividerBounds(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recycler");
        return this.boundsByPosition.get(adapter.getItemViewType(position));
    }
}
