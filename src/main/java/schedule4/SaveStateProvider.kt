/*
 * Suspends until the view model's state store emits, then returns that first schedule state and
 * stops collecting.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.first

class SaveStateProvider(private val viewModel: ScheduleListViewModel) {
    suspend operator fun invoke(): ScheduleState {
        return viewModel.stateStore.getState().first()
    }
}
