package com.allevan.event.data

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot

/**
 * A schedule item at one of its time slots, with its stage when it has one. An item with two time
 * slots gives two TimedScheduleItems.
 */
@kotlinx.serialization.Serializable
data class TimedScheduleItem(
    @JvmField val scheduleItem: ScheduleItem,
    @JvmField val timeSlot: TimeSlot,
    @JvmField val stage: Stage?,
)
