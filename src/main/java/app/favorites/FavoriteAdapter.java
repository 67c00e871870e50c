/*
 * Binds a mixed list of FavoriteListItem rows into a RecyclerView: card items get
 * ListCardHolder-based holders, and every other item is bound as a widget collection cell.
 * ListAdapter diffs successive lists with FavoriteDiffCallback. The view type, holder creation and
 * binding all branch on the same CardItem test, so each holder matches the cast made when it is
 * bound.
 */
package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WidgetCollectionCellBinding;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lists.ListCardHolder;

import store.StoredListStore;

/**
 * The rows of a favourites list (activities, performers): cards, each with its favourite toggle
 * (kept in favoriteStore and reported under screenName), and the widget collections between them.
 * A tap on a card goes to onCardClick.
 */
public final class FavoriteAdapter extends ListAdapter<FavoriteListItem, RecyclerView.ViewHolder> {
    /**
     * These are the view type ids returned by getItemViewType: 0 for card items and 1 for any
     * other item.
     */
    private static final int CARD = 0;
    private static final int WIDGETS = 1;

    public final StoredListStore<Long> favoriteStore;
    public final String screenName;
    public final Function1<FavoriteListItem.CardItem, Unit> onCardClick;
    public final Fragment fragment;

    public FavoriteAdapter(StoredListStore<Long> favoriteStore, String screenName, Function1<FavoriteListItem.CardItem, Unit> onCardClick, Fragment fragment) {
        super(new FavoriteDiffCallback());
        this.favoriteStore = favoriteStore;
        this.screenName = screenName;
        this.onCardClick = onCardClick;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof FavoriteListItem.CardItem ? CARD : WIDGETS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CARD) {
            return new ViewHolder(this, ListCardHolder.Companion.inflate(parent));
        }
        return new WidgetCollectionCell(WidgetCollectionCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteListItem item = getItem(position);
        if (item instanceof FavoriteListItem.CardItem) {
            FavoriteListItem.CardItem card = (FavoriteListItem.CardItem) item;
            ViewHolder cardHolder = (ViewHolder) holder;
            // The click and favourite handlers are built on each bind from the current card, so a
            // recycled holder's actions refer to the item now at this position.
            cardHolder.bindCard(card.name, card.subtitle, card.photo, card.isFavorite,
                    new CardClickAction(this, card), new CardFavoriteAction(cardHolder, card));
        } else {
            WidgetCollectionCell cell = (WidgetCollectionCell) holder;
            // The cell may be recycled from another widget row, so its previous widgets are
            // cleared before the new ones are bound.
            cell.clearAll();
            // Any non-card item is cast to WidgetCollectionItem here, so every other
            // FavoriteListItem kind must be one.
            cell.bind(((FavoriteListItem.WidgetCollectionItem) item).widgets, fragment, screenName, null);
        }
    }

    /** A card row of this adapter (this$0). */
    public static final class ViewHolder extends ListCardHolder {
        /**
         * Holds the owning adapter. Its fragment is also passed to the ListCardHolder superclass.
         */
        public final FavoriteAdapter this$0;

        public ViewHolder(FavoriteAdapter adapter, View view) {
            super(view, adapter.fragment);
            this.this$0 = adapter;
        }
    }
}
