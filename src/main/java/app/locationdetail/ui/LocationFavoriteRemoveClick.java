package app.locationdetail.ui;

import android.view.View;

import app.support.AppUtils;
import app.support.ServiceLocatorKt;

import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import dj.FavoriteRemovedEvent;

import gj.LocationDetailViewModel;
import gj.LocationEntry;

import kotlin.jvm.functions.Function1;

import mm.Intrinsics;
import kotlin.jvm.internal.Lambda;

import qf.FavoriteEntry;
import qf.FavoriteItem;

import kotlin.Unit;

/**
 * Click callback that removes the location from favorites, then logs a favorite-removed event with
 * the analytics name, location id and location name.
 */
public final class LocationFavoriteRemoveClick extends Lambda implements Function1 {
    public final LocationEntry $location;
    public final FavoriteItem<String> $item;
    public final LocationDetailFragment this$0;

    public LocationFavoriteRemoveClick(LocationDetailFragment fragment, FavoriteEntry entry, LocationEntry location) {
        super(1);
        this.this$0 = fragment;
        // Only the cast to FavoriteItem is checked at run time; another entry type throws
        // ClassCastException here.
        this.$item = (FavoriteItem<String>) (FavoriteItem) entry;
        this.$location = location;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        ((LocationDetailViewModel) this.this$0.viewModel.getValue()).favorites.remove(this.$item);
        AppUtils.logMetrics(ServiceLocatorKt.getApp(), new FavoriteRemovedEvent(((LocationDetailLayoutData) this.this$0.getLayoutData()).analytics.name, ((LocationDetailLayoutData) this.this$0.getLayoutData()).locationId, this.$location.name));
        return Unit.INSTANCE;
    }
}
