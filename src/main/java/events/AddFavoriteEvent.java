/*
 * Analytics event for a location added to My Locations. The constructor stores the screen, item id
 * and item name, and addProvider turns them into a three-entry parameter map logged under a fixed
 * event name on the given tracker.
 */
package events;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;
import analytics.firebase.AnalyticsTracker;

import java.util.Map;

import kotlin.Pair;

import mirazo.ScreenViewKeys;
import kotlin.collections.MapsKt;

/**
 * The "my_locations/add" event: a location added to the user's locations on a list screen.
 */
public final class AddFavoriteEvent implements EventProviderRegistry {
    public final String screenName;
    public final String itemId;
    public final String itemName;

    public AddFavoriteEvent(String screenName, String itemId, String itemName) {
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void addProvider(AnalyticsTracker provider) {
        EventParameter.Companion companion = EventParameter.Companion;
        Pair[] pairs = new Pair[3];
        // String.valueOf turns a null screen name into the text "null", unlike a null item name,
        // which is logged as empty.
        pairs[0] = new Pair(ScreenViewKeys.screenNameKeyOf(companion), String.valueOf(this.screenName));
        // The item id goes in unchanged, null included.
        pairs[1] = new Pair(ItemEventParameters.itemId(companion), this.itemId);
        // A location without a name is logged with an empty name.
        pairs[2] = new Pair(ItemEventParameters.itemName(companion), this.itemName == null ? "" : this.itemName);
        Map<EventParameter, String> params = MapsKt.mapOf(pairs);
        provider.logEvent(new EventName("my_locations/add"), params);
    }
}
