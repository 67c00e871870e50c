/*
 * For each database the upstream emits, produces the schedule items selected by a tag filter,
 * which is held for the lifetime of the flow.
 */
package api

import app.support.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import filter.TagFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ByTagsFlow(private val upstream: Flow<EventDatabase>, private val tags: TagFilter) :
    Flow<List<TimedScheduleItem>> {

    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        // Each call to collect starts a fresh upstream collection, so two subscribers run separate
        // queries.
        upstream.collect(TagsCollector(collector, tags))
    }

    class TagsCollector(
        private val collector: FlowCollector<List<TimedScheduleItem>>, private val tags: TagFilter
    ) : FlowCollector<EventDatabase> {

        override suspend fun emit(value: EventDatabase) {
            collector.emit(value.notificationDao.getForTags(tags).map { it.toTimedScheduleItem() })
        }
    }
}
