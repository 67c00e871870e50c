@file:JvmName("DetailRows")

package detailrows

import com.allevan.event.data.TimedScheduleItem
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import schedule.ScheduleItemData
import java.time.ZonedDateTime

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

/**
 * The rows a detail screen (named [screenName]) shows for [items]: each at its slot and stage,
 * kept or not in My Schedule ([scheduleIds]), and live while it is happening.
 */
fun buildDetailRows(items: List<TimedScheduleItem>, screenName: String, scheduleIds: Set<Long>): List<ScheduleItemData> {
    val now = ZonedDateTime.now()
    return items.map { timed ->
        val slot = timed.timeSlot
        val isLive = slot.startDate?.let { start -> !now.isBefore(start) && slot.endDate?.let { now.isBefore(it) } == true } == true
        buildDetailRows(timed.scheduleItem, screenName, slot, timed.stage, timed.scheduleItem.itemId in scheduleIds, isLive)
    }
}
