/*
 * Analytics event for a tap on a point of the geo map, logged as geo_map/point_tap with three
 * parameters: item name, item id and screen name. All three are required to be non-null at
 * construction.
 */
package app.geomap.ui;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import java.util.Map;

import mirazo.ScreenViewKeys;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class GeoPointTapEvent implements analytics.event.EventProviderRegistry {

    public final String itemId;

    public final String itemName;

    public final String screenName;

    public GeoPointTapEvent(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    @Override
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "provider");
        EventParameter.Companion companion = EventParameter.Companion;
        Pair pair = new Pair<>(ItemEventParameters.itemName(companion), this.itemName);
        Pair pair2 = new Pair<>(ItemEventParameters.itemId(companion), this.itemId);
        Pair pair3 = new Pair<>(ScreenViewKeys.screenName(companion), this.screenName);
        // The three pairs become a single map, so the tracker gets all three values in one
        // logEvent call; unlike the top-bar event, no value can be left out.
        Map params = MapsKt.mapOf(new Pair[]{pair, pair2, pair3});
        EventName.Companion companion2 = EventName.Companion;
        Intrinsics.checkNotNullParameter(companion2, "<this>");
        analyticsTracker.logEvent(new EventName("geo_map/point_tap"), params);
    }
}
