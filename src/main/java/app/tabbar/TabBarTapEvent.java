/*
 * Describes a tap on one tab bar item as an analytics event. When a tracker is added, the event
 * logs the name "tab_bar/tab_tap" with a single parameter that holds the item name. Equality, hash
 * code and string form all depend only on that name, so two taps on the same item compare equal.
 */
package app.tabbar;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import app.support.AppUtils2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarTapEvent implements EventProviderRegistry {

    public final String itemName;

    public TabBarTapEvent(final String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void addProvider(final AnalyticsTracker provider) {
        EventParameter parameter = ItemEventParameters.itemName(EventParameter.Companion);
        // The map holds exactly one entry, which pairs the item-name parameter with this event's
        // item name.
        provider.logEvent(new EventName("tab_bar/tab_tap"), AppUtils2.singletonMapOf(new Pair<Object, String>(parameter, itemName)));
    }

    public boolean equals(final Object o) {
        // Two events are equal exactly when their item names are equal, and Intrinsics.areEqual
        // also treats two null names as equal.
        return this == o || (o instanceof TabBarTapEvent && Intrinsics.areEqual(itemName, ((TabBarTapEvent)o).itemName));
    }

    public int hashCode() {
        return itemName.hashCode();
    }

    public String toString() {
        // The output looks like TabBarTapEvent(itemName=Home) for an item named Home.
        final StringBuilder sb = new StringBuilder("TabBarTapEvent(itemName=");
        sb.append(itemName);
        sb.append(")");
        return sb.toString();
    }
}
