package com.allevan.event.scheduleItem.ui.timeline

import java.time.ZonedDateTime

/**
 * What a tap on the timeline is about: a schedule item (its id, name, start and whether it is in
 * My Schedule), or a placeholder cell.
 */
sealed class TimelineItem {
    data class Event(
        @JvmField val id: Long,
        @JvmField val name: String,
        @JvmField val start: ZonedDateTime,
        @JvmField val isInMySchedule: Boolean,
    ) : TimelineItem()

    object Placeholder : TimelineItem()
}
