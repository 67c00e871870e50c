/*
 * Logs one analytics event named inbox/item_tap to the tracker it is handed. The section name goes
 * under the item-name parameter and the item id under the item-id parameter. Nothing is kept
 * between calls.
 */
package app.inbox;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class ItemTapTracker implements EventProviderRegistry {
    public final String sectionName;
    public final String itemId;

    public ItemTapTracker(String sectionName, String itemId) {
        // Only itemId is null-checked; a null sectionName is accepted and goes into the event
        // parameters as is.
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.sectionName = sectionName;
        this.itemId = itemId;
    }

    @Override
    public final void addProvider(AnalyticsTracker provider) {
        // The provider is used once, to log the event right away, and is not stored.
        Intrinsics.checkNotNullParameter(provider, "provider");
        Pair[] parameters = new Pair[2];
        EventParameter.Companion companion = EventParameter.Companion;
        EventParameter itemName = ItemEventParameters.getItemName(companion);
        parameters[0] = new Pair<>(itemName, sectionName);
        EventParameter itemIdParameter = ItemEventParameters.getItemId(companion);
        parameters[1] = new Pair<>(itemIdParameter, itemId);
        Map map = MapsKt.mapOf(parameters);
        provider.logEvent(new EventName("inbox/item_tap"), map);
    }
}
