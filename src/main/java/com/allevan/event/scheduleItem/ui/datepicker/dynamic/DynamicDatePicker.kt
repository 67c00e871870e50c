/*
 * Hosts a scrolling row of dates that a DatePickerCallback source drives. onDaysUpdated gives the
 * DatePickerAdapter a new list and click handler. onDateChanged moves the adapter's selected
 * index, then after a delay recomputes the item spacing from the measured width and scrolls to the
 * new selection. setDateChangeListener routes adapter taps to the listener and posts a
 * ScrollRunnable after each one.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.leap.punkrockbowling.R
import dateadapter.DateClickHandler
import dateadapter.DatePickerAdapter
import dateadapter.ScrollRunnable
import schedule.datepicker.DatePickerCallback
import schedule.datepicker.DatePickerViewData
import schedule.datepicker.DateSelectionListener
import app.ui.SpacingItemDecoration
import theme.AppTheme
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.math.truncate

class DynamicDatePicker(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), DatePickerCallback {
    private val scrollPicker: ScrollableDatePicker
    private val adapter: DatePickerAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.date_picker_dynamic, this)
        scrollPicker = ViewBindings.findChildViewById<ScrollableDatePicker>(this, R.id.scrolling_datepicker_rv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.scrolling_datepicker_rv)
            )
        adapter = DatePickerAdapter()
        setBackgroundColor(AppTheme.current.palette.background())
        scrollPicker.adapter = adapter
    }

    fun setDateChangeListener(listener: DateSelectionListener) {
        // Replaces any earlier onSelect, so only the most recent listener is notified.
        adapter.onSelect = { date, position ->
            listener.onDateSelected(date)
            scrollPicker.postDelayed(ScrollRunnable(this, position), 100)
        }
    }

    override fun onDateChanged(selectedDate: ZonedDateTime) {
        // indexOfFirst returns -1 when no item's fullDate equals selectedDate.
        val dateIndex = adapter.differ.currentList.indexOfFirst { it.fullDate == selectedDate }
        val lastSelected = adapter.selectedIndex
        // The old index is refreshed before selectedIndex changes, so that item redraws without
        // the selection.
        adapter.notifyItemChanged(lastSelected)
        adapter.selectedIndex = dateIndex
        adapter.notifyItemChanged(dateIndex)
        // The measurement reads scrollPicker.width, so it runs as a posted task 100 ms later
        // rather than inline.
        scrollPicker.postDelayed({
            val minVisibleDays = 4
            val buttonWidth = scrollPicker.resources.getDimension(R.dimen.datepickerbutton_width)
            // Example: a width of 1000, button width 100 and paddingStart 20 give 1000 − 67 − 20 =
            // 913. That fits 9 whole buttons, so the margin is (913 − 900) / 9 ≈ 1.44, which toInt
            // makes 1.
            val recyclerWidth =
                scrollPicker.width.toDouble() - buttonWidth * .67 - scrollPicker.paddingStart
            // Whole buttons that fit (at least minVisibleDays); the leftover width is spread between them
            var visibleItems = truncate(recyclerWidth / buttonWidth)
            // Example: a width of 400 gives 313 and 3 buttons. That is below 4, so visibleItems
            // becomes 4 and the margin is 0.
            val margin: Number = if (visibleItems < minVisibleDays) {
                visibleItems = minVisibleDays.toDouble()
                0
            } else {
                abs(recyclerWidth - buttonWidth * visibleItems) / visibleItems
            }
            // The previous decoration is removed first, so spacing does not build up each time the
            // date changes.
            scrollPicker.itemDecoration?.let(scrollPicker::removeItemDecoration)
            scrollPicker.itemDecoration = SpacingItemDecoration(margin.toInt()).also(scrollPicker::addItemDecoration)
            scrollPicker.c0(dateIndex)
        }, 100L)
    }

    override fun onDaysUpdated(selectedDate: ZonedDateTime, list: ArrayList<DatePickerViewData>) {
        // A new handler holds this picker and the current selected date, and it replaces the old
        // one on each update.
        adapter.clickHandler = DateClickHandler(this, selectedDate)
        adapter.submit(list)
    }
}
