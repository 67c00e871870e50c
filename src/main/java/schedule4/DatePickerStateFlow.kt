/*
 * Maps each upstream schedule state to its header's date picker state, emitting once per upstream
 * value.
 */
package schedule4

import com.allevan.event.scheduleItem.viewmodel.ScheduleState
import com.allevan.event.scheduleItem.viewmodel.ViewState.DatePickerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DatePickerStateFlow(private val upstream: Flow<ScheduleState>) : Flow<DatePickerState?> {
    override suspend fun collect(collector: FlowCollector<DatePickerState?>) {
        // Null and repeated values pass through without filtering.
        upstream.collect { scheduleState ->
            collector.emit(scheduleState.header.datePicker)
        }
    }
}
