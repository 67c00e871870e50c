/*
 * A one-argument callback bound to a list view model: given a Boolean, it dispatches a
 * ScheduleSelected action to the model's state store and returns Unit.
 */
package schedule4;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.ScheduleSelected;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScheduleSelectedHandler extends Lambda implements lm.l_2 {
    public final ScheduleListViewModel viewModel;
    public ScheduleSelectedHandler(ScheduleListViewModel viewModel) { super(1); this.viewModel = viewModel; }

    @Override
    public Object O(Object o) {
        // True selects My Schedule and false the full schedule; a null argument fails on unboxing.
        boolean isMySchedule = (Boolean) o;
        viewModel.stateStore.dispatch(new ScheduleSelected(isMySchedule ? SelectedSchedule.MySchedule : SelectedSchedule.FullSchedule));
        return Unit.INSTANCE;
    }
}
