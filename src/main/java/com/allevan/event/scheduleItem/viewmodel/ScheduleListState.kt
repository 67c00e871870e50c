package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter
import com.allevan.lorroren.favorites.FavoriteConfig
import schedule4.ScheduleLabels

/**
 * The list part of the schedule screen as its flows read it: the rows, or the texts shown when
 * there are none.
 */
interface ScheduleListState {
    abstract class Items(@JvmField val items: List<ScheduleListItem>) {
        override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as Items).items == items

        override fun hashCode(): Int = items.hashCode()
    }

    abstract class Labels(page: FavoriteConfig.EmptyPage?) : EmptyLabels(page)
}

/** The timeline part of the schedule screen as its flows read it. */
interface ScheduleTimelineState {
    abstract class Items(@JvmField val items: List<TimelineAdapter.Item>) {
        override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as Items).items == items

        override fun hashCode(): Int = items.hashCode()
    }

    abstract class Labels(page: FavoriteConfig.EmptyPage?) : EmptyLabels(page)
}

/**
 * The texts of an empty schedule, from the configured empty page (none for the full schedule):
 * its image, its title and its subtitle (which may hold HTML).
 */
abstract class EmptyLabels(private val page: FavoriteConfig.EmptyPage?) : ScheduleLabels() {
    override fun title(): String? = page?.title

    override fun subtitle(): String? = page?.subtitle

    override fun description(): String? = null

    override fun tag(): String? = page?.image

    override fun message(): String? = page?.title

    override fun messageHtml(): String? = page?.subtitle

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as EmptyLabels).page == page

    override fun hashCode(): Int = page.hashCode()
}

/** The list of the selected date: its rows, or empty. */
sealed interface ListState {
    class Content(items: List<ScheduleListItem>) : ScheduleListState.Items(items), ListState

    class Empty(page: FavoriteConfig.EmptyPage?) : ScheduleListState.Labels(page), ListState
}

/** The timeline of the selected date: its items, or empty. */
sealed interface TimelineState {
    class Content(items: List<TimelineAdapter.Item>) : ScheduleTimelineState.Items(items), TimelineState

    class Empty(page: FavoriteConfig.EmptyPage?) : ScheduleTimelineState.Labels(page), TimelineState
}
