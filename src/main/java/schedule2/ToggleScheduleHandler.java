/*
 * Turns a tap on a timeline event into a schedule change. Given a TimelineItem.Event, it reads the
 * event's id, name and start time. It picks a remove action or an add action from isInMySchedule
 * and dispatches it through the owning fragment's view model store. It builds the same actions as
 * the list-entry handler but takes the values directly from the event.
 */
package schedule2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import schedule4.TappedRemoveFromMySchedule;

public final class ToggleScheduleHandler extends Lambda implements Function1 {
    public final ScheduleListFragment owner;

    public ToggleScheduleHandler(ScheduleListFragment scheduleListFragment) {
        super(1);
        this.owner = scheduleListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScheduleAction action;
        // The parameter is cast to TimelineItem.Event without a type check, then null-checked
        // under the name selectedItem.
        TimelineItem.Event it = (TimelineItem.Event) obj;
        Intrinsics.checkNotNullParameter(it, "selectedItem");
        KProperty<Object>[] properties = ScheduleListFragment.delegatedProperties;
        ScheduleListFragment scheduleListFragment = owner;
        ScheduleListViewModel vmodel = scheduleListFragment.getViewModel();

        String name = it.name;
        // A null name throws here, before any action is created.
        Intrinsics.checkNotNullParameter(name, "name");
        boolean inMySchedule = it.isInMySchedule;
        long id = it.id;
        ZonedDateTime start = it.start;
        // an event already in the schedule is removed, otherwise added
        if (inMySchedule) {
            action = new TappedRemoveFromMySchedule(id, name, start);
        } else {
            action = new TappedAddToMySchedule(id, name, start);
        }
        // Either action is dispatched through the view model fetched on this call.
        vmodel.stateStore.dispatch(action);
        return Unit.INSTANCE;
    }
}
