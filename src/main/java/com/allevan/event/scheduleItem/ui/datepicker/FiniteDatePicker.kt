/*
 * A fixed row of date buttons taken from a layout. Each button matches one entry of the current
 * date list by its position. onDaysUpdated fills and shows the buttons. onDateChanged and
 * selectDate mark which button is checked. A tapped button reports its date to the listener but
 * does not check itself.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import colors.AppColors
import com.leap.punkrockbowling.R
import app.ui.binding2.DatePickerFiniteBinding as ContainerBinding
import schedule.datepicker.DatePickerCallback
import schedule.datepicker.DatePickerViewData
import schedule.datepicker.DateSelectionListener
import java.time.ZonedDateTime
import lorroren.ui.ViewExtensionsKt.setThrottledClickListener

@SuppressLint("ViewConstructor")
internal class FiniteDatePicker(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0),
    DatePickerCallback {

    val binding: ContainerBinding

    /**
     * Its index matches the position of a DatePickerButton among the direct children of the root
     * view.
     */
    private lateinit var dates: List<DatePickerViewData>
    @JvmField var listener: DateSelectionListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.date_picker_finite, this, false)

        addView(view)

        binding = ContainerBinding.bind(view)

        binding.root.setBackgroundColor(
            AppColors.i.tabs.backgroundColor
        )

        // Starts empty, so onDateChanged before any days arrive unchecks every button.
        dates = listOf()
    }

    /**
     * A button with no matching date gets null and is unchecked. For example, with 3 dates, 5
     * buttons and a selected date equal to dates[1], only button 1 is checked.
     */
    override fun onDateChanged(selectedDate: ZonedDateTime) {
        binding.root.children.filter { it is DatePickerButton }.toList()
            .mapIndexed { index, view ->
                val dateData = dates.getOrNull(index)

                (view as DatePickerButton).isChecked = dateData?.fullDate == selectedDate
            }
    }

    /**
     * All buttons are hidden first. Then the first min(dates, buttons) are filled and shown, and
     * any dates left over get no button.
     */
    override fun onDaysUpdated(
        selectedDate: ZonedDateTime,
        availableDates: ArrayList<DatePickerViewData>
    ) {
        dates = availableDates

        val buttons = binding.root.children.filter {
            it is DatePickerButton
        }.toList() as List<DatePickerButton>

        buttons.forEach { button ->
            button.visibility = GONE
        }

        dates.mapIndexed { index, dateData ->
            if (index < buttons.size) {
                val view = buttons[index]
                view.setDate(dateData)
                view.visibility = VISIBLE
                view.isChecked = false

                // The listener is read at click time, so a listener set later still works for
                // these buttons.
                setThrottledClickListener(buttons[index], 1000) {
                    listener?.onDateSelected(dateData.fullDate)
                }
            }
        }

        // Brings the checked state back, since every shown button was just unchecked.
        onDateChanged(selectedDate)
    }

    /** Checks the button of [date]. */
    fun selectDate(date: ZonedDateTime) = onDateChanged(date)

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setDateChangeListener(listener: DateSelectionListener) {
        this.listener = listener
    }
}
