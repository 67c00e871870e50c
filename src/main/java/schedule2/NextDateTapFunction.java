/*
 * Function reference that receives a ZonedDateTime and dispatches a TappedNext action carrying
 * that time to the view model's state store, returning Unit.
 */
package schedule2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedNext;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NextDateTapFunction extends mm.i_2 implements Function1 {
    public NextDateTapFunction(ScheduleListViewModel scheduleListViewModel) {
        // The descriptor declares one ZonedDateTime parameter and a void return, matching the cast
        // in invoke.
        super(1, scheduleListViewModel, ScheduleListViewModel.class, "onNextDateTap", "onNextDateTap$event_release(Ljava/time/ZonedDateTime;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        ZonedDateTime time = (ZonedDateTime) obj;
        // A null time throws here, so no action is built or dispatched for it.
        Intrinsics.checkNotNullParameter(time, "p0");
        TappedNext action = new TappedNext(time);
        ScheduleListViewModel scheduleListViewModel = (ScheduleListViewModel) this.v;
        scheduleListViewModel.getClass();
        scheduleListViewModel.stateStore.dispatch(action);
        return Unit.INSTANCE;
    }
}
