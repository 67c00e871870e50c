/*
 * A one-argument callback bound to a list view model: given a Boolean, it dispatches a
 * ViewSelected action to the model's state store and returns Unit.
 */
package schedule4;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.ViewSelected;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewSelectedHandler extends Lambda implements lm.l_2 {
    public final ScheduleListViewModel viewModel;
    public ViewSelectedHandler(ScheduleListViewModel viewModel) { super(1); this.viewModel = viewModel; }

    @Override
    public Object O(Object o) {
        // True picks the timeline view and false the list view; a null argument fails on unboxing.
        boolean isTimeline = (Boolean) o;
        viewModel.stateStore.dispatch(new ViewSelected(isTimeline ? SelectedView.Timeline : SelectedView.List));
        return Unit.INSTANCE;
    }
}
