package schedule

import app.support.toScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.FlowCollector

// Runs the tag query and emits the matching entities converted to ScheduleItems
internal class TagItemsCollector(
    private val downstream: FlowCollector<List<ScheduleItem>>,
    private val tags: androidx.sqlite.db.SupportSQLiteQuery,
) : FlowCollector<EventDatabase> {
    override suspend fun emit(value: EventDatabase) {
        // Nothing matching still emits an empty list, and converted items keep the query's order.
        downstream.emit(value.speakerDao.findScheduleItemsForTags(tags).map { it.toScheduleItem() })
    }
}
