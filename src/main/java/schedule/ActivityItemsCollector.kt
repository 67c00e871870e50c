/*
 * ActivityItemsFlow routes each EventDatabase emission here, and each one triggers a fresh query
 * for the activity's items.
 */
package schedule

import app.support.toScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

// Loads the activity's entities and emits them converted to ScheduleItems
internal class ActivityItemsCollector(
    private val downstream: FlowCollector<List<ScheduleItem>>,
    private val activityId: Long,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        // An empty query result still emits an empty list.
        downstream.emit(value.speakerDao.findScheduleItemsForActivity(activityId).map { it.toScheduleItem() })
    }
}
