package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import schedule.datepicker.DatePickerCallback
import schedule.datepicker.DatePickerViewData
import schedule.datepicker.DateSelectionListener

/**
 * The schedule's date picker: a scrolling row of day (or month) buttons, or the date alone when
 * there is only one. A tap reports the date to the listener; the schedule then selects it.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** One button per day (weekday over day of month) or per month (year over month). */
    enum class Mode { DAILY, MONTHLY }

    private val scrolling = DynamicDatePicker(context, null)
    private val single = OneDayDatePicker(context, null)
    private var shown: Triple<List<ZonedDateTime>, Mode, ZonedDateTime>? = null

    init {
        addView(scrolling, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(single, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDateChangeListener(listener: DateSelectionListener) {
        scrolling.setDateChangeListener(listener)
        single.setDateChangeListener(listener)
    }

    /** Shows [dates] with [selectedDate] selected; the same data again changes nothing. */
    fun setData(dates: List<ZonedDateTime>, mode: Mode, selectedDate: ZonedDateTime) {
        val data = Triple(dates, mode, selectedDate)
        if (data == shown) return
        val picker: DatePickerCallback = if (dates.size == 1) single else scrolling
        scrolling.visibility = if (picker === scrolling) VISIBLE else GONE
        single.visibility = if (picker === single) VISIBLE else GONE
        if (shown?.first == dates && shown?.second == mode) {
            picker.onDateChanged(selectedDate)
        } else {
            picker.onDaysUpdated(selectedDate, ArrayList(dates.map { viewData(it, mode) }))
        }
        shown = data
    }

    private fun viewData(date: ZonedDateTime, mode: Mode): DatePickerViewData {
        val locale = Locale.getDefault()
        val (top, bottom) = when (mode) {
            Mode.DAILY -> date.format(DateTimeFormatter.ofPattern("EEE", locale)) to date.format(DateTimeFormatter.ofPattern("d", locale))
            Mode.MONTHLY -> date.format(DateTimeFormatter.ofPattern("yyyy", locale)) to date.format(DateTimeFormatter.ofPattern("MMM", locale))
        }
        val description = when (mode) {
            Mode.DAILY -> date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale))
            Mode.MONTHLY -> date.format(DateTimeFormatter.ofPattern("MMMM yyyy", locale))
        }
        return DatePickerViewData(top, bottom, description, date)
    }
}
