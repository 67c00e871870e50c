/*
 * Turns a tap on a schedule list entry into a store action. Given a ScheduleListItem.Entry, it
 * reads the entry's id, time-slot start and name. It picks a remove action or an add action from
 * the entry's isInMySchedule flag and dispatches it through the owning fragment's view model
 * store. It returns Unit, so callers get no result back.
 */
package schedule2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedAddToMySchedule;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import schedule4.TappedRemoveFromMySchedule;

public final class AddToScheduleHandler extends Lambda implements Function1 {
    /**
     * Fragment whose view model receives the action; getViewModel is called again on every
     * invocation rather than stored here.
     */
    public final ScheduleListFragment owner;

    public AddToScheduleHandler(ScheduleListFragment scheduleListFragment) {
        super(1);
        this.owner = scheduleListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScheduleAction action;
        // The argument is cast without a type check, so anything other than an Entry throws
        // ClassCastException before the null check runs.
        ScheduleListItem.Entry it = (ScheduleListItem.Entry) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        KProperty<Object>[] properties = ScheduleListFragment.delegatedProperties;
        ScheduleListFragment scheduleListFragment = owner;
        ScheduleListViewModel vmodel = scheduleListFragment.getViewModel();
        long itemId = it.getItemId();
        ZonedDateTime startDate = it.timeSlot.start;
        String str3 = it.name;
        Intrinsics.checkNotNullParameter(str3, "name");
        // an entry already in the schedule is removed, otherwise added
        if (it.isInMySchedule) {
            action = new TappedRemoveFromMySchedule(itemId, str3, startDate);
        } else {
            action = new TappedAddToMySchedule(itemId, str3, startDate);
        }
        // The same three values go into either action and only the action type differs; the
        // handler changes nothing else itself.
        vmodel.stateStore.dispatch(action);
        return Unit.INSTANCE;
    }
}
