/*
 * Analytics event for a tap on a top-bar button, logged as top_bar/button_tap with the optional
 * item name as its only parameter. Equality, hashing and the text form all depend on itemName
 * alone.
 */
package app.analytics.events;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import androidx.activity.i_2;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TopBarTapEvent implements analytics.event.EventProviderRegistry {

    public final String itemName;

    public TopBarTapEvent(String str) {
        this.itemName = str;
    }

    @Override
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "provider");
        EventName eventName = new EventName("top_bar/button_tap");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str = this.itemName;
        // A null item name still logs the event, just with an empty parameter map.
        if (str != null) {
            EventParameter eventParameter = ItemEventParameters.itemName(EventParameter.Companion);
            String previousValue = (String) linkedHashMap.put(eventParameter, str);
        }
        analyticsTracker.logEvent(eventName, linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarTapEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.itemName, ((TopBarTapEvent) obj).itemName);
    }

    @Override
    public final int hashCode() {
        // Null names hash to 0, which agrees with equals treating two null-name events as equal.
        String str = this.itemName;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TopBarTapEvent(itemName=");
        // The text form starts with TopBarTapEvent(itemName= and hands the builder, the name and
        // the closing parenthesis to i_2.a.
        return i_2.a(builder, this.itemName, ")");
    }
}
