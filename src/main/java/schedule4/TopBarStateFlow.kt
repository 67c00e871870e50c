/*
 * Projects each upstream schedule state onto its header's top bar state, emitting once per
 * upstream value, including nulls and repeated values.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ViewState.TopBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarStateFlow(private val upstream: Flow<ScheduleState>) : Flow<TopBarState?> {
    override suspend fun collect(collector: FlowCollector<TopBarState?>) {
        upstream.collect { scheduleState -> collector.emit(scheduleState.header.topBar) }
    }
}
