/*
 * Emits the list view's Items state while the list view is selected and null otherwise, once for
 * every upstream ScheduleState.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleListFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<ScheduleListState.Items?> {
    override suspend fun collect(collector: FlowCollector<ScheduleListState.Items?>) {
        upstream.collect(
            ScheduleListFlowCollector(
                downstream = collector
            )
        )
    }

    class ScheduleListFlowCollector(
        val downstream: FlowCollector<ScheduleListState.Items?>
    ) : FlowCollector<ScheduleState> {
        override suspend fun emit(value: ScheduleState) {
            downstream.emit(
                if (value.selectedView == SelectedView.List) {
                    value.list
                } else {
                    // A list state that is not Items, such as labels, also comes out as null, the
                    // same as when the timeline is selected.
                    null
                } as? ScheduleListState.Items
            )
        }
    }
}
