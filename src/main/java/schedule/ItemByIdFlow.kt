package schedule

import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each database emission to the schedule item with the given id, or null if there is none
internal class ItemByIdFlow(
    private val source: Flow<EventDatabase>,
    private val itemId: Long,
) : Flow<ScheduleItem?> {
    override suspend fun collect(collector: FlowCollector<ScheduleItem?>) {
        // Every database emission triggers a fresh lookup, so the same item or null may be emitted
        // repeatedly.
        source.collect(ItemByIdCollector(collector, itemId))
    }
}
