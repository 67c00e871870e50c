package schedule

import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each database emission to the schedule items of the given activity
internal class ActivityItemsFlow(
    private val source: Flow<EventDatabase>,
    private val activityId: Long,
) : Flow<List<ScheduleItem>> {
    override suspend fun collect(collector: FlowCollector<List<ScheduleItem>>) {
        // Each collect call gets its own collector, and every database emission re-queries the
        // activity's items.
        source.collect(ActivityItemsCollector(collector, activityId))
    }
}
