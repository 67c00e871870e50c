package com.allevan.event.scheduleItem.viewmodel

import com.allevan.event.timeSlot.TimeSlot

/**
 * The schedule list's content as its cells are sorted.
 */
object ScheduleListContent {
    /**
     * A cell as the list sorts it: by its slot (scheduleItem), then by [tiebreak], the order of its
     * stage.
     */
    abstract class Item(
        @JvmField val scheduleItem: TimeSlot,
        @JvmField val tiebreak: Int?,
    )
}
