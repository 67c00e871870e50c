/*
 * Tells DiffUtil how to compare old and new lists of CollectionItem. For identity, cards match by
 * itemId, holders by key, and mixed kinds never match. DiffUtil asks for contents only on pairs
 * that areItemsTheSame accepted, so the content check sees matching kinds in practice.
 */
package widgetcollection;

import androidx.recyclerview.widget.DiffUtil;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        CollectionItem oldEntry = (CollectionItem) oldItem;
        CollectionItem newEntry = (CollectionItem) newItem;
        boolean it;
        // For example, an old card and a new card with itemId "7" but different names are the same
        // item, and are then reported as changed in contents.
        if (oldEntry instanceof CollectionItem.Card && newEntry instanceof CollectionItem.Card) {
            it = Intrinsics.areEqual(((CollectionItem.Card) oldEntry).itemId, ((CollectionItem.Card) newEntry).itemId);
        } else if (oldEntry instanceof CollectionItem.WidgetCollectionHolder && newEntry instanceof CollectionItem.WidgetCollectionHolder) {
            it = ((CollectionItem.WidgetCollectionHolder) oldEntry).key == ((CollectionItem.WidgetCollectionHolder) newEntry).key;
        } else {
            it = false;
        }
        return it;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        CollectionItem oldEntry = (CollectionItem) oldItem;
        CollectionItem newEntry = (CollectionItem) newItem;
        boolean isFavorite;
        if (oldEntry instanceof CollectionItem.Card && newEntry instanceof CollectionItem.Card) {
            // Cards compare by full equals over all six fields, so a flip of isFavorite alone
            // marks the content changed and the row is rebound.
            isFavorite = Intrinsics.areEqual(oldEntry, newEntry) && !!Intrinsics.areEqual(((CollectionItem.Card) oldEntry)
                    .isFavorite, ((CollectionItem.Card) newEntry).isFavorite);
        } else if (oldEntry instanceof CollectionItem.WidgetCollectionHolder && newEntry instanceof CollectionItem.WidgetCollectionHolder) {
            List<WidgetCollectionView.WidgetItem> widgetList1 = ((CollectionItem.WidgetCollectionHolder) oldEntry).widgets;
            List<WidgetCollectionView.WidgetItem> widgetList2 = ((CollectionItem.WidgetCollectionHolder) newEntry).widgets;
            // Holders compare widget lists element by element through List equality; a null list
            // equals only another null list.
            isFavorite = Intrinsics.areEqual(widgetList1, widgetList2);
        } else {
            // Covers mixed kinds, which areItemsTheSame never pairs, so this default is not
            // consulted for matched items.
            isFavorite = true;
        }
        return isFavorite;
    }
}
