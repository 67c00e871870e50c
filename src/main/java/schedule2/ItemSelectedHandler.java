/*
 * Handles selection of a timeline event. Invoked with a TimelineItem.Event, it wraps the event's
 * id in a TappedScheduleItem action. It then dispatches that action to the view model store of the
 * owning fragment and returns Unit. Only the id is sent; the name and start time are not.
 */
package schedule2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedScheduleItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ItemSelectedHandler extends Lambda implements Function1 {
    /**
     * Fragment that supplies the view model at each call.
     */
    public final ScheduleListFragment owner;

    public ItemSelectedHandler(ScheduleListFragment scheduleListFragment) {
        super(1);
        this.owner = scheduleListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScheduleListViewModel scheduleListViewModel;
        TappedScheduleItem action;
        TimelineItem.Event selectedItem = (TimelineItem.Event) obj;
        // A null event throws here, before any view model lookup or dispatch.
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        KProperty<Object>[] properties;
        properties = ScheduleListFragment.delegatedProperties;

        ScheduleListFragment scheduleListFragment = owner;
        ScheduleListViewModel viewModel = scheduleListFragment.getViewModel();
        action = new TappedScheduleItem(selectedItem.id);
        scheduleListViewModel = viewModel;
        // Dispatch goes through the view model fetched via getViewModel on this call, not one
        // stored in the handler.
        scheduleListViewModel.stateStore.dispatch(action);
        return Unit.INSTANCE;
    }
}
