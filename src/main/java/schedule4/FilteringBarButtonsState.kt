/*
 * Returns one snapshot of the view model's schedule state, suspending until the store's state flow
 * first emits.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.first

class FilteringBarButtonsState(private val viewModel: ScheduleListViewModel) {
    suspend operator fun invoke(): ScheduleState {
        return viewModel.stateStore.getState().first()
    }
}
