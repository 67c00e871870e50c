/*
 * Mirrors the list projection for the timeline: each upstream ScheduleState yields its timeline
 * Items while the timeline view is selected, and null in every other case.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleTimelineFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<ScheduleTimelineState.Items?> {
    override suspend fun collect(collector: FlowCollector<ScheduleTimelineState.Items?>) {
        upstream.collect(
            ScheduleTimelineFlowCollector(
                downstream = collector
            )
        )
    }

    class ScheduleTimelineFlowCollector(
        private val downstream: FlowCollector<ScheduleTimelineState.Items?>
    ) : FlowCollector<ScheduleState> {
        override suspend fun emit(value: ScheduleState) {
            downstream.emit(
                (if (value.selectedView == SelectedView.Timeline) {
                    value.timeline
                } else {
                    null
                }) as? ScheduleTimelineState.Items
            )
        }
    }
}
