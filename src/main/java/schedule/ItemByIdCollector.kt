package schedule

import app.support.toScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

// Looks up the entity by id and emits it converted to a ScheduleItem, or null if not found
internal class ItemByIdCollector(
    private val downstream: FlowCollector<ScheduleItem?>,
    private val itemId: Long,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        val item = value.speakerDao.findScheduleItem(itemId)
        // A missing row is emitted as null rather than skipped, so collectors see when the item
        // disappears.
        downstream.emit(item?.toScheduleItem())
    }
}
