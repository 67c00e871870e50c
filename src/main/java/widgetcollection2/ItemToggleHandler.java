/*
 * Favorite toggle callback bound to one LocationItem and to the ItemHolder whose adapter holds the
 * favorites and the analytics context. On each click it adds or removes the item and logs the
 * matching metrics event.
 */
package widgetcollection2;

import android.view.View;

import events.AddFavoriteEvent;
import events.RemoveFavoriteEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.AppUtils;
import app.support.AppUtils2;

public final class ItemToggleHandler extends Lambda implements Function1 {
    public final WidgetAdapter.ItemHolder $owner;
    public final WidgetItem.LocationItem $item;

    public ItemToggleHandler(WidgetAdapter.ItemHolder itemHolder, WidgetItem.LocationItem locationItem) {
        super(1);
        this.$owner = itemHolder;
        this.$item = locationItem;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Updates the favorites and reports the change to metrics.
        if (!Intrinsics.areEqual(this.$item.isFavorite, Boolean.TRUE)) {
            // A null isFavorite counts as not favorite, so such an item is added, just as for
            // false.
            this.$owner.adapter.favorites.add(this.$item);
            AppUtils.logMetrics(AppUtils2.getApp(), new AddFavoriteEvent(this.$owner.adapter.analyticsContext, this.$item.itemId, this.$item.name));
        } else {
            // The item's own isFavorite is final and is not changed here; only the adapter's
            // favorites collection changes.
            this.$owner.adapter.favorites.remove(this.$item);
            AppUtils.logMetrics(AppUtils2.getApp(), new RemoveFavoriteEvent(this.$owner.adapter.analyticsContext, this.$item.itemId, this.$item.name));
        }
        return Unit.INSTANCE;
    }
}
