/*
 * Logs one schedule next-button tap event to the analytics tracker passed in, tagged with the
 * screen name and day given at construction. The tracker is not stored, so each addProvider call
 * logs the event once more.
 */
package analytics;

import kotlin.collections.MapsKt;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;

import analytics.firebase.AnalyticsTracker;

import mirazo.ScreenViewKeys;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTapTracker implements EventProviderRegistry {
    public final ZonedDateTime date;
    public final String scheduleScreenName;

    public ScheduleTapTracker(String scheduleScreenName, ZonedDateTime date) {
        Intrinsics.checkNotNullParameter(scheduleScreenName, "scheduleScreenName");
        this.scheduleScreenName = scheduleScreenName;
        this.date = date;
    }

    @Override
    public final void addProvider(AnalyticsTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The date is formatted in its own zone as a zero-padded year-month-day string; a null
        // date, which the constructor does not reject, throws here.
        Map params = MapsKt.mapOf(new Pair(ScreenViewKeys.screenNameKeyOf(EventParameter.Companion), this.scheduleScreenName), new Pair<>(ItemEventParameters.getDate(EventParameter.Companion), this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
        EventName eventName = new EventName("schedule/next_button_tap");
        provider.logEvent(eventName, params);
    }
}
