package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import schedule2.ScheduleListFragment
import schedule4.SelectedSchedule
import schedule4.SelectedView
import serializers.ZonedDateTimeSerializer

/**
 * Sealed, so an exhaustive when over actions stops compiling until a newly added subclass is
 * handled there.
 */
@Serializable
sealed class ScheduleAction {
    data class ScreenLoaded(
        val layout: ScheduleListFragment
    ) : ScheduleAction()

    // Actions triggered by the user
    object User {
        /**
         * kotlinx.serialization has no built-in ZonedDateTime serializer, so each such property
         * names ZonedDateTimeSerializer; here the start time may be null.
         */
        @Serializable
        data class TappedAddToMySchedule(
            val scheduleItemId: Long,
            val itemName: String,
            @Serializable(ZonedDateTimeSerializer::class)
            val startDateTime: ZonedDateTime?
        ) : ScheduleAction()

        @Serializable
        data class ScheduleSelected(val selectedSchedule: SelectedSchedule) : ScheduleAction()

        @Serializable
        data object TappedSearch : ScheduleAction()

        @Serializable
        data object TappedScheduleReminders : ScheduleAction()

        @Serializable
        data class ViewSelected(
            val selectedView: SelectedView
        ) : ScheduleAction()

        @Serializable
        data class TappedNext(
            @Serializable(ZonedDateTimeSerializer::class) val date: ZonedDateTime
        ) : ScheduleAction()

        @Serializable
        data class TappedDay(
            @Serializable(ZonedDateTimeSerializer::class) val date: ZonedDateTime
        ) : ScheduleAction()

        @Serializable
        data class TappedScheduleItem(val scheduleItemId: Long): ScheduleAction()
    }

    @Serializable
    data class LoadContent(val purge: Boolean): ScheduleAction()

    @Serializable
    data object LoadDatePicker: ScheduleAction()

    @Serializable
    data class LoadedItemsFromDatabase(
        val items: List<TimedScheduleItem>
    ): ScheduleAction()

    /**
     * Held as a Set, so repeated ids collapse into one entry.
     */
    @Serializable
    data class MyScheduleIdsUpdated(
        val ids: Set<Long>
    ): ScheduleAction()

    @Serializable
    data object LoadItems: ScheduleAction()
}
