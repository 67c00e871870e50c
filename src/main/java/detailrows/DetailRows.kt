@file:JvmName("DetailRows")

package detailrows

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import schedule.ScheduleItemData

/**
 * The row a detail screen (named [screenName]) shows for [scheduleItem]: at [timeSlot] on
 * [stage], with its My Schedule state and whether it is happening now.
 */
fun buildDetailRows(
    scheduleItem: ScheduleItem,
    screenName: String,
    timeSlot: TimeSlot?,
    stage: Stage?,
    isFavorite: Boolean,
    isLive: Boolean,
): ScheduleItemData = ScheduleItemData(
    scheduleItem = scheduleItem,
    screenName = screenName,
    timeSlot = timeSlot,
    stage = stage,
    isFavorite = isFavorite,
    isLive = isLive,
)
