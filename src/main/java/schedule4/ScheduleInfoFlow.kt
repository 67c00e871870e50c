/*
 * Projects each upstream ScheduleState to its selectedSchedule, one emission per upstream value
 * with no filtering, so repeated or null selections pass through unchanged.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleInfoFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<SelectedSchedule?> {
    /**
     * Subscribes to upstream only when collected, once per collector.
     */
    override suspend fun collect(collector: FlowCollector<SelectedSchedule?>) {
        upstream.collect(
            ScheduleInfoFlowCollector(
                downstream = collector
            )
        )
    }

    class ScheduleInfoFlowCollector(
        private val downstream: FlowCollector<SelectedSchedule?>
    ) : FlowCollector<ScheduleState> {
        override suspend fun emit(value: ScheduleState) {
            downstream.emit(value.selectedSchedule)
        }
    }
}
