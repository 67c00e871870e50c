package app.support

import app.schedule.ScheduleItemEntity
import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import schedule3.ScheduleItemTimeSlotStage

/** The schedule item model of a ScheduleItemEntity row (AppUtils.toScheduleItem). */
fun ScheduleItemEntity.toScheduleItem(): ScheduleItem = AppUtils.toScheduleItem(this)

/** The timed schedule item of a joined row (AppUtils2.toTimedScheduleItem). */
fun ScheduleItemTimeSlotStage.toTimedScheduleItem(): TimedScheduleItem = AppUtils2.toTimedScheduleItem(this)
