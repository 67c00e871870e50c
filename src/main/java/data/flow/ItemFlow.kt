package data.flow

import com.allevan.event.dao.EventDatabase
import com.allevan.event.timeSlot.TimeSlot
import app.timeslots.TimeSlotEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The first time slot of a schedule item (by [scheduleItemId]), read from every database
 * [upstream] emits; null when the item has none.
 */
class ItemFlow(
    private val upstream: Flow<*>,
    private val scheduleItemId: Long,
) : Flow<TimeSlot?> {
    override suspend fun collect(collector: FlowCollector<TimeSlot?>) {
        upstream.filterIsInstance<EventDatabase>().collect { db ->
            val slots = db.getTimeSlotDao().getTimeSlotsForSchedule(scheduleItemId)
            val slot = slots.firstOrNull() as TimeSlotEntity?
            collector.emit(slot?.let { TimeSlot(it.id, it.scheduleItemId, it.dayOfEventText, it.startDateText, it.endDateText) })
        }
    }
}
