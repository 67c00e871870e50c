/*
 * Mirrors the view model's list state onto the schedule date picker. A state with at least one
 * date is pushed with its mapped mode and selected date, and the picker is shown. A null state, or
 * one with no dates, hides the picker.
 */
package schedule2

import androidx.core.view.isVisible
import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView
import flows.FlowCollectors
import schedule4.DisplayMode

/** Collector for DatePickerView state changes. Scoped to this fragment. */
class DatePickerCollector(private val fragment: ScheduleListFragment) {

    suspend fun collect() {
        FlowCollectors.collect(fragment.viewModel.listState) { listState ->
            val state = listState?.takeIf { it.dates.isNotEmpty() }
            if (state != null) {
                // Only DAILY maps to the daily picker, and every other display mode falls back to
                // monthly.
                val mode = when (state.displayMode) {
                    DisplayMode.DAILY -> DatePickerView.Mode.DAILY
                    else -> DatePickerView.Mode.MONTHLY
                }
                fragment.binding.scheduleListDatePicker.setData(
                    state.dates,
                    mode,
                    state.selectedDate,
                )
                fragment.binding.scheduleListDatePicker.isVisible = true
            }
            if (state == null) {
                fragment.binding.scheduleListDatePicker.isVisible = false
            }
        }
    }
}
