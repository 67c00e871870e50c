/*
 * Click callback for a card's favourite control. It toggles the card through the adapter's
 * favoritesManager. It then logs an analytics event for the change through AppUtils.logMetrics
 * with the app-wide coroutine scope. The card captured at construction decides the direction, so
 * the handler acts on the favourite state the card had when this handler was built.
 */
package widgetcollection;

import analytics.event.EventProviderRegistry;

import analytics.performers.AddToMyPerformersAnalytics;
import analytics.performers.RemoveFromMyPerformersAnalytics;

import app.support.AppServices;
import app.support.AppUtils;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class FavoriteClickHandler extends Lambda implements Function1 {

        public final WidgetCollectionAdapter.ItemViewHolder parent;
        public final CollectionItem.Card item;

        public FavoriteClickHandler(WidgetCollectionAdapter.ItemViewHolder parent, CollectionItem.Card item) {
            super(1);
            this.parent = parent;
            this.item = item;
        }

        @Override
        public Object invoke(Object view) {
            CollectionItem.Card item = this.item;
            // Only Boolean.TRUE counts as favourite, so a null or FALSE flag leads to the add
            // branch.
            boolean isFavorite = Intrinsics.areEqual(item.isFavorite, Boolean.TRUE);
            WidgetCollectionAdapter adapter = parent.adapter;
            String name = item.name;
            String itemId = item.itemId;
            AppCoroutineScope scope;
            EventProviderRegistry event;
            // A click on a card that is already a favorite removes it, otherwise adds it
            if (isFavorite) {
                adapter.favoritesManager.removeFavorite(item);
                scope = AppServices.getApp();
                event = new RemoveFromMyPerformersAnalytics(adapter.eventSource, itemId, name);
            } else {
                adapter.favoritesManager.addFavorite(item);
                scope = AppServices.getApp();
                event = new AddToMyPerformersAnalytics(adapter.eventSource, itemId, name);
            }
            // The event carries the adapter's eventSource with the card's id and name, and it is
            // logged after the favourites call returns.
            AppUtils.logMetrics(scope, event);
            return Unit.INSTANCE;
        }
    }
