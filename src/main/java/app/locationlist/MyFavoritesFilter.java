/*
 * Decides which list items a favourites-only view removes: it answers true, meaning remove, for
 * location items whose id is not in the favourite set.
 */
package app.locationlist;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import widgetcollection2.WidgetItem;

public final class MyFavoritesFilter extends Lambda implements Function1 {
    public final Set<String> favoriteIds;

    public MyFavoritesFilter(Set<String> set) {
        super(1);
        this.favoriteIds = set;
    }

    @Override
    public final Object invoke(Object it) {
        WidgetItem.LocationItem locationItem;

        WidgetItem it_item = (WidgetItem) it;

        if (it_item instanceof WidgetItem.LocationItem) {
            locationItem = (WidgetItem.LocationItem) it_item;
        } else {
            locationItem = null;
        }
        // Items of any other kind give false and so are always kept.
        return locationItem != null ? Boolean.valueOf(!this.favoriteIds.contains(locationItem.itemId)) : Boolean.FALSE;
    }
}
