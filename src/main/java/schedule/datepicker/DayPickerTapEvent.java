/*
 * Analytics event for a tap on a day in the schedule's day picker. When given a tracker, it logs
 * "schedule/day_picker_tap" with two parameters: the schedule screen name and the tapped day.
 */
package schedule.datepicker;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.EventProviderRegistry;
import analytics.event.ItemEventParameters;
import analytics.firebase.AnalyticsTracker;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import mirazo.ScreenViewKeys;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class DayPickerTapEvent implements EventProviderRegistry {

  public final String scheduleScreenName;
  public final ZonedDateTime date;

  public DayPickerTapEvent(String scheduleScreenName, ZonedDateTime date) {
    Intrinsics.checkNotNullParameter(scheduleScreenName, "scheduleScreenName");
    this.scheduleScreenName = scheduleScreenName;
    this.date = date;
  }

  @Override
  public final void addProvider(AnalyticsTracker provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
    // Both parameter keys come from helpers on the EventParameter companion, not from literal
    // strings.
    EventParameter.Companion companion = EventParameter.Companion;
    Map parameters = MapsKt.mapOf(new Pair[] {
     new Pair<>(ScreenViewKeys.getScreenName(companion), this.scheduleScreenName),
     new Pair<>(ItemEventParameters.getDate(companion),
                    this.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
    });
    // The event is logged only on the tracker passed in; this object keeps no reference to it.
    provider.logEvent(new EventName("schedule/day_picker_tap"), parameters);
  }

}
