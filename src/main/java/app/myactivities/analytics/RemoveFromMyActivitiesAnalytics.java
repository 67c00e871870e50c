/*
 * Represents the analytics event for removing an item from My Activities. It carries the same
 * screen name, item id and item name as the add event but is sent as "my_activities/remove".
 * equals, hashCode and toString treat it as a value made of those three fields, and it never
 * equals an add event holding the same data.
 */
package app.myactivities.analytics;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;
import analytics.firebase.AnalyticsTracker;

import j.g_2;

import java.util.Map;

import mirazo.ScreenViewKeys;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class RemoveFromMyActivitiesAnalytics implements EventProviderRegistry {

    public final String screenName;

    public final long itemId;

    public final String itemName;

    /**
     * screenName and itemName are checked for null here, so addProvider can put them into the map
     * without further checks.
     */
    public RemoveFromMyActivitiesAnalytics(long itemId, String screenName, String itemName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void addProvider(AnalyticsTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Pair[] pairs = new Pair[3];
        EventParameter.Companion companion = EventParameter.Companion;
        pairs[0] = new Pair(ScreenViewKeys.screenNameKeyOf(companion), this.screenName);
        // The long id becomes a decimal string, e.g. 1007 gives "1007", while the screen name and
        // item name are passed unchanged.
        pairs[1] = new Pair(ItemEventParameters.itemId(companion), String.valueOf(this.itemId));
        pairs[2] = new Pair(ItemEventParameters.itemName(companion), this.itemName);
        Map<EventParameter, String> params = MapsKt.mapOf(pairs);
        EventName.Companion companion2 = EventName.Companion;
        Intrinsics.checkNotNullParameter(companion2, "<this>");
        provider.logEvent(new EventName("my_activities/remove"), params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveFromMyActivitiesAnalytics)) {
            return false;
        }
        RemoveFromMyActivitiesAnalytics removeFromMyActivitiesAnalytics = (RemoveFromMyActivitiesAnalytics) obj;
        return Intrinsics.areEqual(this.screenName, removeFromMyActivitiesAnalytics.screenName) && this.itemId == removeFromMyActivitiesAnalytics.itemId && Intrinsics.areEqual(this.itemName, removeFromMyActivitiesAnalytics.itemName);
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as the add event: screenName's hash times 31, then itemId through
        // j.g_2.a, then itemName's hash added, which keeps hashCode consistent with equals.
        return this.itemName.hashCode() + g_2.a(this.itemId, this.screenName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "RemoveFromMyActivitiesAnalytics(screenName=" + this.screenName + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ")";
    }
}
