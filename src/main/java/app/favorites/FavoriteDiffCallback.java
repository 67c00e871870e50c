/*
 * DiffUtil callback that tells RecyclerView how entries in the favourites list change. Cards are
 * matched by item id and widget collections by their int key, while a card compared with a widget
 * collection is never the same item.
 */
package app.favorites;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDiffCallback extends DiffUtil.ItemCallback<FavoriteListItem> {
    @Override
    public final boolean areItemsTheSame(FavoriteListItem oldItem, FavoriteListItem newItem) {
        if ((oldItem instanceof FavoriteListItem.CardItem) && (newItem instanceof FavoriteListItem.CardItem)) {
            // getItemId returns a boxed Long, and unboxing both sides before == compares the
            // values rather than the references.
            return ((FavoriteListItem.CardItem) oldItem).getItemId().longValue() == ((FavoriteListItem.CardItem) newItem).getItemId().longValue();
        }
        if (!(oldItem instanceof FavoriteListItem.WidgetCollectionItem) || !(newItem instanceof FavoriteListItem.WidgetCollectionItem)) {
            return false;
        }
        if (((FavoriteListItem.WidgetCollectionItem) oldItem).key == ((FavoriteListItem.WidgetCollectionItem) newItem).key) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean areContentsTheSame(FavoriteListItem oldItem, FavoriteListItem newItem) {
        if ((oldItem instanceof FavoriteListItem.CardItem) && (newItem instanceof FavoriteListItem.CardItem)) {
            // The full equals already includes isFavorite, so the second check repeats it; both
            // must hold. For example, the same card whose isFavorite goes from TRUE to FALSE
            // counts as changed and is redrawn.
            if (!Intrinsics.areEqual(oldItem, newItem) || !Intrinsics.areEqual(((FavoriteListItem.CardItem) oldItem).isFavorite, ((FavoriteListItem.CardItem) newItem).isFavorite)) {
                return false;
            }
            return true;
        } else if (!(oldItem instanceof FavoriteListItem.WidgetCollectionItem) || !(newItem instanceof FavoriteListItem.WidgetCollectionItem)) {
            // Items of different kinds are reported as having the same contents.
            return true;
        } else {
            // List equality compares the widgets element by element, in order.
            return Intrinsics.areEqual(((FavoriteListItem.WidgetCollectionItem) oldItem).widgets, ((FavoriteListItem.WidgetCollectionItem) newItem).widgets);
        }
    }
}
