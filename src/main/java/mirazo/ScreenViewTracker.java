/*
 * Sends one "screen_view" analytics event for a screen. The caller's parameters are copied at
 * construction, and addProvider adds the screen's name and class to that copy, then logs the event
 * through the given tracker.
 */
package mirazo;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProvider;
import analytics.firebase.AnalyticsTracker;

import app.di2.ScreenInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * A [EventProvider] sending a "screen_view" event.
 */
public final class ScreenViewTracker implements EventProvider {

    public final ScreenInfo screen;
    public final LinkedHashMap parameters;

    public ScreenViewTracker(ScreenInfo screen, Map<EventParameter, String> parameters) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.screen = screen;
        // The copy keeps the caller's entry order, and the cast holds because toMutableMap returns
        // a LinkedHashMap.
        this.parameters = (LinkedHashMap) MapsKt.toMutableMap(parameters);
    }

    @Override // analytics.event.EventProvider
    public final void addProvider(AnalyticsTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        LinkedHashMap linkedHashMap = this.parameters;
        // A caller-supplied screen_name or screen_class is overwritten here but keeps its original
        // position; otherwise the two entries are appended at the end.
        linkedHashMap.put(ScreenViewKeys.screenNameKeyOf(EventParameter.Companion), this.screen.name);
        linkedHashMap.put(ScreenViewKeys.screenClassKey.getValue(), this.screen.klass);
        EventName.Companion companion = EventName.Companion;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        provider.logEvent((EventName) ScreenViewKeys.screenViewKey.getValue(), linkedHashMap);
    }
}
