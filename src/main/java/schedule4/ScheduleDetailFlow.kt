/*
 * Maps each upstream ScheduleState to the labels of whichever view is selected, or to null when
 * that view's state is not a Labels state. ScheduleDetailFlow wraps the upstream, and its
 * collector does the per-value mapping.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleListState
import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ScheduleTimelineState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleDetailFlow(
    private val upstream: Flow<ScheduleState>
) : Flow<ScheduleLabels?> {
    override suspend fun collect(collector: FlowCollector<ScheduleLabels?>) {
        upstream.collect(
            ScheduleDetailFlowCollector(
                downstream = collector
            )
        )
    }

    class ScheduleDetailFlowCollector(
        private val downstream: FlowCollector<ScheduleLabels?>
    ) : FlowCollector<ScheduleState> {
        override suspend fun emit(value: ScheduleState) {
            downstream.emit(
                when (value.selectedView) {
                    // The as? casts turn any non-Labels state into null rather than failing, so
                    // every upstream value still produces one emission.
                    SelectedView.List -> value.list as? ScheduleListState.Labels
                    SelectedView.Timeline -> value.timeline as? ScheduleTimelineState.Labels
                }
            )
        }
    }
}
