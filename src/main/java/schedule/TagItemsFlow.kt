package schedule

import com.allevan.event.dao.EventDatabase
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each database emission to the schedule items matched by the tag query
internal class TagItemsFlow(
    private val source: Flow<EventDatabase>,
    private val tags: androidx.sqlite.db.SupportSQLiteQuery,
) : Flow<List<ScheduleItem>> {
    override suspend fun collect(collector: FlowCollector<List<ScheduleItem>>) {
        // tags is passed unchanged to each collector, and every database emission reruns the tag
        // query.
        source.collect(TagItemsCollector(collector, tags))
    }
}
