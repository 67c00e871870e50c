/*
 * Lets DiffUtil match old and new widget list entries. areItemsTheSame decides identity, by itemId
 * for locations and by key for groups. areContentsTheSame then decides whether a matched entry is
 * reported as changed.
 */
package widgetcollection2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compares widget list items and their contents.
 */
public final class WidgetItemDiffCallback extends DiffUtil.ItemCallback {
    public WidgetItemDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        WidgetItem widgetItem1 = (WidgetItem) oldItem;
        WidgetItem widgetItem2 = (WidgetItem) newItem;
        // Two locations have the same contents only when they are fully equal, which already
        // covers isFavorite, so a favorite toggle reports the entry as changed.
        if (widgetItem1 instanceof WidgetItem.LocationItem && widgetItem2 instanceof WidgetItem.LocationItem) {
            if (Intrinsics.areEqual(widgetItem1, widgetItem2)) {
                WidgetItem.LocationItem item1 = (WidgetItem.LocationItem) widgetItem1;
                WidgetItem.LocationItem item2 = (WidgetItem.LocationItem) widgetItem2;
                if (Intrinsics.areEqual(item1.isFavorite, item2.isFavorite)) {
                    return true;
                }
            }
            return false;
        } else if (!(widgetItem1 instanceof WidgetItem.WidgetCollectionHolder) || !(widgetItem2 instanceof WidgetItem.WidgetCollectionHolder)) {
            // Any pair that is not two locations or two groups counts as unchanged. DiffUtil asks
            // about contents only after areItemsTheSame returned true, which it never does for
            // mixed kinds.
            return true;
        } else {
            WidgetItem.WidgetCollectionHolder collection1 = (WidgetItem.WidgetCollectionHolder) widgetItem1;
            WidgetItem.WidgetCollectionHolder collection2 = (WidgetItem.WidgetCollectionHolder) widgetItem2;
            // The key is not compared here because areItemsTheSame already required equal keys.
            return Intrinsics.areEqual(collection1.widgets, collection2.widgets);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        WidgetItem widgetItem1 = (WidgetItem) oldItem;
        WidgetItem widgetItem2 = (WidgetItem) newItem;
        if (widgetItem1 instanceof WidgetItem.LocationItem && widgetItem2 instanceof WidgetItem.LocationItem) {
            WidgetItem.LocationItem item1 = (WidgetItem.LocationItem) widgetItem1;
            WidgetItem.LocationItem item2 = (WidgetItem.LocationItem) widgetItem2;
            // Only itemId matters, so a location whose name or favorite state changed is still the
            // same entry and goes on to the contents check.
            return Intrinsics.areEqual(item1.itemId, item2.itemId);
        }
        // Widget collections count as the same item while their keys match.
        if (widgetItem1 instanceof WidgetItem.WidgetCollectionHolder && widgetItem2 instanceof WidgetItem.WidgetCollectionHolder) {
            WidgetItem.WidgetCollectionHolder collection1 = (WidgetItem.WidgetCollectionHolder) widgetItem1;
            WidgetItem.WidgetCollectionHolder collection2 = (WidgetItem.WidgetCollectionHolder) widgetItem2;
            // Keys are ints, so == compares values.
            return collection1.key == collection2.key;
        }
        // A location paired with a group is never the same entry, so DiffUtil treats it as a
        // removal plus an insertion.
        return false;
    }
}
