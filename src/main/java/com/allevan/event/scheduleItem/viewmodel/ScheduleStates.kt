package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.scheduleItem.ScheduleLayoutData
import java.time.ZonedDateTime
import schedule4.SelectedSchedule
import schedule4.SelectedView

/**
 * The schedule reducer's helpers for its state: choosing a date, whether every date is shown at
 * once, the empty state of a view, and the header's masked copy.
 */
object ScheduleStates {
    /** The state with [date] selected in the date picker (unchanged without a picker). */
    @JvmStatic
    fun selectDate(state: ScheduleState, date: ZonedDateTime): ScheduleState {
        val datePicker = state.header.datePicker ?: return state
        return state.copy(header = state.header.copy(datePicker = datePicker.copy(selectedDate = date)))
    }

    /**
     * Whether the list shows every date at once instead of one date of the picker: so for My
     * Schedule when its favourite config hides the picker.
     */
    @JvmStatic
    fun showsAllDates(selectedSchedule: SelectedSchedule, layoutData: ScheduleLayoutData): Boolean =
        selectedSchedule == SelectedSchedule.MySchedule && layoutData.favoriteConfig?.showPicker == false

    /**
     * The empty state of [view] (a ListState.Empty or a TimelineState.Empty): My Schedule shows
     * the configured empty page, the full schedule shows no texts.
     */
    @JvmStatic
    fun emptyState(selectedSchedule: SelectedSchedule, view: SelectedView, layoutData: ScheduleLayoutData): Any {
        val page = if (selectedSchedule == SelectedSchedule.MySchedule) layoutData.favoriteConfig?.emptyPage else null
        return when (view) {
            SelectedView.List -> ListState.Empty(page)
            SelectedView.Timeline -> TimelineState.Empty(page)
        }
    }

    /**
     * HeaderState's copy for the reducer: a set bit of mask keeps the header's own value (bit 0
     * topBar, bit 1 datePicker) instead of the one given.
     */
    @JvmStatic
    fun copyHeader(
        header: ViewState.HeaderState,
        topBar: ViewState.TopBarState?,
        datePicker: ViewState.DatePickerState?,
        mask: Int,
    ): ViewState.HeaderState = ViewState.HeaderState(
        topBar = if (mask and 1 != 0) header.topBar else topBar,
        datePicker = if (mask and 2 != 0) header.datePicker else datePicker,
    )
}
