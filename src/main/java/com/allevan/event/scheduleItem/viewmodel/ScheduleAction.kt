/*
 * Defines the actions that drive the schedule screen: user taps and selections grouped under User,
 * plus loading requests and the data results that answer them. Each subclass is an immutable value
 * holding only the data its handler needs. All but ScreenLoaded are marked @Serializable, and
 * their ZonedDateTime properties go through ZonedDateTimeSerializer.
 */
package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.data.TimedScheduleItem
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import schedule2.ScheduleListFragment
import schedule4.SelectedSchedule
import schedule4.SelectedView
import serializers.ZonedDateTimeSerializer

/**
 * Abstract, not sealed: one action (schedule4.TappedRemoveFromMySchedule) is a Java class in
 * another package. The reducer throws on an action it does not handle.
 */
@Serializable
abstract class ScheduleAction {
    data class ScreenLoaded(
        @JvmField val layout: ScheduleListFragment
    ) : ScheduleAction()

    // Actions triggered by the user
    object User {
        @Serializable
        data class TappedAddToMySchedule(
            @JvmField val scheduleItemId: Long,
            @JvmField val itemName: String,
            @Serializable(ZonedDateTimeSerializer::class)
            @JvmField val startDateTime: ZonedDateTime?
        ) : ScheduleAction()

        @Serializable
        data class ScheduleSelected(@JvmField val selectedSchedule: SelectedSchedule) : ScheduleAction()

        @Serializable
        data object TappedSearch : ScheduleAction()

        @Serializable
        data object TappedScheduleReminders : ScheduleAction()

        @Serializable
        data class ViewSelected(
            @JvmField val selectedView: SelectedView
        ) : ScheduleAction()

        @Serializable
        data class TappedNext(
            @Serializable(ZonedDateTimeSerializer::class) @JvmField val date: ZonedDateTime
        ) : ScheduleAction()

        @Serializable
        data class TappedDay(
            @Serializable(ZonedDateTimeSerializer::class) @JvmField val date: ZonedDateTime
        ) : ScheduleAction()

        @Serializable
        data class TappedScheduleItem(@JvmField val scheduleItemId: Long): ScheduleAction()
    }

    @Serializable
    data class LoadContent(val purge: Boolean): ScheduleAction()

    @Serializable
    data object LoadDatePicker: ScheduleAction()

    @Serializable
    data class LoadedItemsFromDatabase(
        @JvmField val items: List<TimedScheduleItem>
    ): ScheduleAction()

    /**
     * A Set, so a repeated id is kept only once.
     */
    @Serializable
    data class MyScheduleIdsUpdated(
        @JvmField val ids: Set<Long>
    ): ScheduleAction()

    @Serializable
    data object LoadItems: ScheduleAction()
}
