/*
 * Writes each event at debug level under the "Analytics" tag, unless the tracker is off. The line
 * holds the event's name for this provider, then space-separated name=value pairs. enable and
 * disable flip one flag that logEvent checks first.
 */
package metrics;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.firebase.AnalyticsTracker;
import analytics.firebase.DefaultProviders;
import analytics.firebase.ProviderName;

import android.util.Log;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "default" analytics provider: writes each event, under its default names, to the log. It
 * is on from the start; the service manager may switch it off.
 */
public final class AnalyticsService implements AnalyticsTracker {
    /**
     * Read once per instance; it picks which names the events and parameters give.
     */
    public final ProviderName providerName = (ProviderName) DefaultProviders.defaultProvider.getValue();
    /**
     * Kept volatile so that a switch made on one thread is seen by logEvent on another, such as
     * the default-dispatcher thread that AnalyticsManagerImpl logs on.
     */
    public volatile boolean enabled = true;

    @Override
    public final void logEvent(EventName event, Map<EventParameter, String> parameters) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        if (!enabled) {
            return;
        }
        // Event "open" with {screen: "home"} gives "open screen=home"; pairs follow the map's
        // iteration order. String.valueOf writes a null name as "null".
        StringBuilder text = new StringBuilder(String.valueOf(event.nameFor(providerName)));
        for (Map.Entry<EventParameter, String> entry : parameters.entrySet()) {
            text.append(' ').append(entry.getKey().nameFor(providerName)).append('=').append(entry.getValue());
        }
        Log.d("Analytics", text.toString());
    }

    @Override
    public final void enable() {
        enabled = true;
    }

    @Override
    public final void disable() {
        enabled = false;
    }

    @Override
    public final ProviderName getName() {
        return providerName;
    }
}
