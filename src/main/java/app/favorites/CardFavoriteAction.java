/*
 * Click handler for a card's favourite toggle. It reads the item's current favourite flag and asks
 * the adapter's favourite store to remove or add the item. It then tracks the matching remove or
 * add analytics event on the app coroutine scope, carrying the item id, the adapter's screen name
 * and the item name.
 */
package app.favorites;

import android.view.View;

import analytics.event.EventProviderRegistry;

import zk.AppCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.myactivities.analytics.AddToMyActivitiesAnalytics;
import app.myactivities.analytics.RemoveFromMyActivitiesAnalytics;

import support.AnalyticsUtils;
import app.support.AppUtils;

public final class CardFavoriteAction extends Lambda implements Function1 {
    public final FavoriteAdapter.ViewHolder $holder;
    public final FavoriteListItem.CardItem $item;

    public CardFavoriteAction(FavoriteAdapter.ViewHolder viewHolder, FavoriteListItem.CardItem item) {
        super(1);
        this.$holder = viewHolder;
        this.$item = item;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        FavoriteAdapter.ViewHolder holder = this.$holder;
        FavoriteListItem.CardItem item = this.$item;
        // A null isFavorite counts as not favourite, so such an item is added rather than removed.
        boolean isFavorite = Intrinsics.areEqual(item.isFavorite, Boolean.TRUE);
        // The adapter is reached through the holder's this$0 field, which supplies both the
        // favourite store and the screen name sent with the event.
        FavoriteAdapter adapter = holder.this$0;
        String name = item.name;
        AppCoroutineScope scope;
        EventProviderRegistry event;
        // Toggle the favourite state and report the matching analytics event.
        if (isFavorite) {
            adapter.favoriteStore.removeFavorite(item);
            scope = AppUtils.appScope();
            event = new RemoveFromMyActivitiesAnalytics(item.getItemId(), adapter.screenName, name);
        } else {
            adapter.favoriteStore.addFavorite(item);
            scope = AppUtils.appScope();
            event = new AddToMyActivitiesAnalytics(item.getItemId(), adapter.screenName, name);
        }
        AnalyticsUtils.track(scope, event);
        return Unit.INSTANCE;
    }
}
