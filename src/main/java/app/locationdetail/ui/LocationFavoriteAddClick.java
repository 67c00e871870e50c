/*
 * Click handler that takes the tapped view, adds the held list item to the fragment's favorites,
 * then logs an add-favorite metrics event. The event carries the fragment's screen name, the
 * location id and the location's name. The fragment, item and location are fixed at construction
 * and read again on each call.
 */
package app.locationdetail.ui;

import android.view.View;

import app.support.AppUtils;
import app.support.ServiceLocatorKt;

import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import events.AddFavoriteEvent;

import detailui.LocationDetailFragment;
import app.locations.MapLocation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.lists.FilterableList;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFavoriteAddClick extends Lambda implements Function1 {
    public final MapLocation $location;
    public final FilterableList.ItemIdentified<String> $item;
    public final LocationDetailFragment this$0;

    public LocationFavoriteAddClick(LocationDetailFragment fragment, FilterableList.ItemIdentified<String> entry, MapLocation location) {
        super(1);
        this.this$0 = fragment;
        this.$item = entry;
        this.$location = location;
    }

    @Override
    public final Object invoke(Object view) {
        // A null view throws here, before any favorite is changed or any event is logged.
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.this$0.favoritesViewModel().favorites.addFavorite(this.$item);
        // getData() is cast twice; data of another type throws ClassCastException here, after the
        // favorite has already been added.
        AppUtils.logMetrics(ServiceLocatorKt.getApp(), new AddFavoriteEvent(((LocationDetailLayoutData) this.this$0.getData()).getAnalytics().getScreenName(), ((LocationDetailLayoutData) this.this$0.getData()).getLocationId(), this.$location.name));
        return Unit.INSTANCE;
    }
}
