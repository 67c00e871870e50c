/*
 * Turns schedule screen actions into side effects sent to the effect sink, without building a new
 * state: each branch only reads the state and the injected helpers, and reduce always hands the
 * same state object to Transitions.of. Tap actions become add, remove, day-picker or next-tap
 * events tagged with the screen name from the layout data. A content load becomes a screen-view
 * event carrying the view, the favorites flag, the first filtering predicate and the selected
 * date. Actions of any other type send nothing.
 */
package schedule4;

import analytics.ScheduleTapTracker;
import analytics.event.EventParameter;
import app.di2.ScreenInfo;
import app.support.AppUtils2;
import evtelix.store.Transitions;
import com.allevan.event.scheduleItem.ScheduleLayoutData;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedDay;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedNext;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.event.scheduleItem.viewmodel.ViewState.DatePickerState;
import com.allevan.lorroren.filtering.FilteringHandler;
import effects.EffectSink;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import evtelix.store.Reducer;
import evtelix.store.ReducerResult;
import schedule.datepicker.DayPickerTapEvent;
import scheduleevents.AddToSchedule;
import scheduleevents.RemoveFromSchedule;
import scheduleevents.ScheduleItemEvent;
import mirazo.ScreenViewTracker;
import timezone.ZoneIdProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ScheduleReducer implements Reducer {
    public final EffectSink effectSink;
    public final FilteringHandler filteringHandler;
    public final ZoneIdProvider timeZoneProvider;
    public final ScheduleLayoutData layoutData;

    public ScheduleReducer(EffectSink effectSink, FilteringHandler filteringHandler, ZoneIdProvider timeZoneProvider, ScheduleLayoutData layoutData) {
        this.effectSink = effectSink;
        this.filteringHandler = filteringHandler;
        this.timeZoneProvider = timeZoneProvider;
        this.layoutData = layoutData;
    }

    @Override
    public ReducerResult reduce(Object state, Object action) {
        ScheduleState schedule1 = (ScheduleState) state;
        ScheduleAction scheduleAction = (ScheduleAction) action;
        // Both arguments are cast before these checks, so a wrong type fails with a cast error,
        // while a null passes the cast and fails here.
        Intrinsics.checkNotNullParameter(schedule1, "state");
        Intrinsics.checkNotNullParameter(scheduleAction, "action");
        if (scheduleAction instanceof TappedAddToMySchedule) {
            // The add and remove branches build identical Params from the same four values, so
            // only the event class that is sent differs.
            ScheduleItemEvent.Params params = new ScheduleItemEvent.Params(
                    layoutData.screen.name,
                    ((TappedAddToMySchedule) scheduleAction).scheduleItemId,
                    ((TappedAddToMySchedule) scheduleAction).itemName,
                    ((TappedAddToMySchedule) scheduleAction).startDateTime);
            effectSink.send(new AddToSchedule(params));
        } else if (scheduleAction instanceof TappedRemoveFromMySchedule) {
            ScheduleItemEvent.Params params = new ScheduleItemEvent.Params(
                    layoutData.screen.name,
                    ((TappedRemoveFromMySchedule) scheduleAction).scheduleItemId,
                    ((TappedRemoveFromMySchedule) scheduleAction).itemName,
                    ((TappedRemoveFromMySchedule) scheduleAction).startDateTime);
            effectSink.send(new RemoveFromSchedule(params));
        } else if (scheduleAction instanceof TappedDay) {
            // withZoneSameInstant keeps the tapped moment and only moves it into the provider's
            // zone, so the event's local date and clock time may differ from those in the action.
            effectSink.send(new DayPickerTapEvent(layoutData.screen.name, ((TappedDay) scheduleAction).date.withZoneSameInstant(timeZoneProvider.zoneId())));
        } else if (scheduleAction instanceof TappedNext) {
            effectSink.send(new ScheduleTapTracker(layoutData.screen.name, ((TappedNext) scheduleAction).date.withZoneSameInstant(timeZoneProvider.zoneId())));
        } else if (scheduleAction instanceof ScheduleAction.LoadContent) {
            // A LinkedHashMap keeps the parameters in insertion order: view, favoritesOnly,
            // filteringPredicate, then selectedDate when present.
            Map<EventParameter, String> result = new LinkedHashMap<>();
            String view;
            switch (schedule1.selectedView) {
                case List:
                    view = "list";
                    break;
                case Timeline:
                    view = "timeline";
                    break;
                // Any view other than List or Timeline throws q7.q_2 and ends the whole reduce
                // before any event is sent.
                default:
                    throw new q7.q_2(3);
            }
            result.put(new EventParameter("view"), view);
            // The value is the text true only when My Schedule is selected, and false otherwise.
            result.put(new EventParameter("favoritesOnly"), String.valueOf(schedule1.selectedSchedule == SelectedSchedule.MySchedule));
            // firstOrNull yields null for an empty predicate list, and String.valueOf turns that
            // into the text null, so this key is always present.
            result.put(new EventParameter("filteringPredicate"), String.valueOf((Object) CollectionsKt.firstOrNull(filteringHandler.currentSelection().predicates())));
            DatePickerState datePicker = schedule1.header.datePicker;
            if (datePicker != null) {
                ZonedDateTime selectedDate = datePicker.selectedDate;
                // the epoch instant stands for "no date selected"
                if (selectedDate != null && !Intrinsics.areEqual(selectedDate, ZonedDateTime.ofInstant(Instant.EPOCH, AppUtils2.getApp().zoneId()))) {
                    result.put(new EventParameter("selectedDate"), selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE));
                }
            }
            effectSink.send(new ScreenViewTracker(new ScreenInfo(layoutData.screen.name, "schedule"), result));
        }
        return Transitions.of(schedule1);
    }
}
