/*
 * Function reference that turns a numeric item id into a TappedScheduleItem action and dispatches
 * it through the view model's state store, returning Unit.
 */
package schedule2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedScheduleItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTapFunction extends mm.i_2 implements Function1 {
    public ItemTapFunction(ScheduleListViewModel scheduleListViewModel) {
        // The strings passed up name the view model method and its JVM descriptor, where (J)V
        // means one long parameter and a void return.
        super(1, scheduleListViewModel, ScheduleListViewModel.class, "onScheduleItemTap", "onScheduleItemTap$event_release(J)V");
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is taken as any Number and narrowed with longValue, so an Integer id of 42
        // becomes 42L.
        TappedScheduleItem action = new TappedScheduleItem(((Number) obj).longValue());
        ScheduleListViewModel scheduleListViewModel = (ScheduleListViewModel) this.v;
        scheduleListViewModel.getClass();
        scheduleListViewModel.stateStore.dispatch(action);
        return Unit.INSTANCE;
    }
}
