/*
 * Pairs an analytics event name with its parameter map and sends both to a tracker. addProvider
 * logs this one event through the given AnalyticsTracker, so every tracker passed in gets the same
 * name and parameters. equals, hashCode and toString cover both fields. The static copy helpers
 * build a new instance from an existing one, steered by a bit mask.
 */
package widgets;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;

import analytics.firebase.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetEventAnalytics implements EventProviderRegistry {

    public final EventName eventName;

    public final Map<EventParameter, String> analytics;

    public WidgetEventAnalytics(EventName eventName, Map<EventParameter, String> analytics) {
        this.eventName = eventName;
        this.analytics = analytics;
    }

    // copy() with a default-argument bit mask: bit 1 keeps eventName, bit 2 keeps analytics.
    public static WidgetEventAnalytics copy$default(WidgetEventAnalytics widgetEventAnalytics, HashMap hashMap, int mask) {
        // Without bit 2, the passed map becomes the new analytics; bit 1 decides whether eventName
        // is taken from the source. For example, mask 3 takes both fields from the source and
        // ignores hashMap.
        Map map = hashMap;
        EventName eventName;
        if ((mask & 1) != 0) {
            eventName = widgetEventAnalytics.eventName;
        } else {
            eventName = null;
        }
        if ((mask & 2) != 0) {
            map = widgetEventAnalytics.analytics;
        }
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(map, "analytics");
        return new WidgetEventAnalytics(eventName, map);
    }

    /** copy() as some callers name it; see copy$default. */
    public static WidgetEventAnalytics copy(WidgetEventAnalytics widgetEventAnalytics, HashMap hashMap, int mask) {
        return copy$default(widgetEventAnalytics, hashMap, mask);
    }

    @Override
    public final void addProvider(AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "provider");
        analyticsTracker.logEvent(eventName, analytics);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetEventAnalytics)) {
            return false;
        }
        WidgetEventAnalytics widgetEventAnalytics = (WidgetEventAnalytics) obj;
        return Intrinsics.areEqual(this.eventName, widgetEventAnalytics.eventName) && Intrinsics.areEqual(this.analytics, widgetEventAnalytics.analytics);
    }

    @Override
    public final int hashCode() {
        // For example, an eventName hash of 2 and an analytics hash of 5 give 5 + 2 * 31 = 67.
        return this.analytics.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WidgetEventAnalytics(eventName=" + this.eventName + ", analytics=" + this.analytics + ")";
    }
}
