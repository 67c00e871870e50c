package dateadapter

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import java.time.ZonedDateTime

/**
 * Selects [selectedDate] in the picker once its new dates are shown.
 */
class DateClickHandler(
    private val picker: DynamicDatePicker,
    private val selectedDate: ZonedDateTime,
) : Runnable {
    override fun run() {
        picker.onDateChanged(selectedDate)
    }
}
