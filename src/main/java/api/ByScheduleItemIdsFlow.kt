/*
 * Turns a stream of databases into a stream of schedule-item lists: each emitted database is
 * queried for the items whose ids are in a fixed list, and the same list is passed to every query.
 */
package api

import app.support.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ByScheduleItemIdsFlow(
    private val upstream: Flow<EventDatabase>,
    private val scheduleItemIds: List<String>
) : Flow<List<TimedScheduleItem>> {

    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        upstream.collect(ScheduleItemIdsCollector(collector, scheduleItemIds))
    }

    class ScheduleItemIdsCollector(
        private val collector: FlowCollector<List<TimedScheduleItem>>,
        private val scheduleItemIds: List<String>
    ) : FlowCollector<EventDatabase> {
        override suspend fun emit(value: EventDatabase) {
            // Rows from the DAO are converted one by one, and the converted list keeps the DAO's
            // order.
            collector.emit(value.notificationDao.getForScheduleItemIds(scheduleItemIds).map { it.toTimedScheduleItem() })
        }
    }
}
