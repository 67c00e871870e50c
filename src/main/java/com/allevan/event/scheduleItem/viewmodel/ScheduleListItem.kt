package com.allevan.event.scheduleItem.viewmodel

import app.lists.FilterableList
import com.allevan.event.timeSlot.TimeSlot
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import java.time.ZonedDateTime
import schedule2.ScheduleItemDiffCallback

/**
 * One row of the schedule list: a schedule item at one of its slots, a day or time heading, the
 * widgets placed at a position, a separator, or a row with an action (the "next day" row).
 */
sealed interface ScheduleListItem {

    /** Whether [other] shows the same row, so a list of the same rows keeps its scroll position. */
    fun isSame(other: ScheduleListItem): Boolean = ScheduleItemDiffCallback.contentsMatch(this, other)

    /**
     * A schedule item row: the item's id and name, its slot, and whether it is in My Schedule.
     */
    abstract class Entry(
        @JvmField val itemId: Long,
        @JvmField val name: String,
        @JvmField val timeSlot: TimeSlot,
        @JvmField val isInMySchedule: Boolean,
        tiebreak: Int?,
    ) : ScheduleListContent.Item(timeSlot, tiebreak), ScheduleListItem, FilterableList.ItemIdentified<Long> {
        override fun getItemId(): Long = itemId
    }

    /**
     * The schedule item row the list shows: with its stage, first photo and whether its end time
     * is hidden.
     */
    class Item(
        itemId: Long,
        name: String,
        timeSlot: TimeSlot,
        @JvmField val stageId: Long?,
        @JvmField val stageName: String?,
        @JvmField val stageOrder: Int?,
        @JvmField val photo: String?,
        @JvmField val isFavorite: Boolean,
        @JvmField val hideEndTime: Boolean,
    ) : Entry(itemId, name, timeSlot, isFavorite, stageOrder) {

        override fun equals(other: Any?): Boolean =
            other is Item && itemId == other.itemId && name == other.name && timeSlot == other.timeSlot &&
                stageId == other.stageId && stageName == other.stageName && stageOrder == other.stageOrder &&
                photo == other.photo && isFavorite == other.isFavorite && hideEndTime == other.hideEndTime

        override fun hashCode(): Int =
            listOf(itemId, name, timeSlot, stageId, stageName, stageOrder, photo, isFavorite, hideEndTime).hashCode()

        override fun toString(): String =
            "Item(itemId=$itemId, name=$name, timeSlot=$timeSlot, stageName=$stageName, isFavorite=$isFavorite)"
    }

    /** A heading row with its title. */
    abstract class Heading(@JvmField val title: String) : ScheduleListItem {
        override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as Heading).title == title

        override fun hashCode(): Int = title.hashCode()

        override fun toString(): String = "${javaClass.simpleName}(title=$title)"
    }

    /** The headings that open a section: a day (monthly grouping) or a start time (daily grouping). */
    sealed class Header(title: String) : Heading(title) {
        class Day(title: String) : Header(title)

        class Time(title: String) : Header(title)
    }

    /** The widgets configured at [position] (counted in schedule items). */
    data class Widgets(
        @JvmField val position: Int,
        @JvmField val widgets: List<WidgetCollectionView.WidgetItem>,
    ) : ScheduleListItem

    /** A separator row with a label. */
    data class Separator(@JvmField val id: Long, @JvmField val label: String?) : ScheduleListItem

    /** A row whose tap hands [payload] to the list's action. */
    abstract class ActionRow(@JvmField val payload: Any) : ScheduleListItem

    /** The row that moves the list to the next date of the picker. */
    data class Next(@JvmField val label: String, @JvmField val date: ZonedDateTime) : ActionRow(date)
}
