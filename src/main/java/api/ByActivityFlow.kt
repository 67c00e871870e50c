/*
 * Maps each database handle from the upstream flow to the current list of schedule items for one
 * activity, re-querying the notifications on every emission.
 */
package api

import app.support.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ByActivityFlow(private val upstream: Flow<EventDatabase>, private val activityId: Long) :
    Flow<List<TimedScheduleItem>> {

    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        upstream.collect(ActivityCollector(collector, activityId))

    }

    class ActivityCollector(
        private val collector: FlowCollector<List<TimedScheduleItem>>, private val activityId: Long
    ) : FlowCollector<EventDatabase> {
        override suspend fun emit(value: EventDatabase) {
            // This runs in the collector's coroutine, so the upstream waits until downstream has
            // taken this list before handing over its next database.
            collector.emit(value.notificationDao.getForActivity(activityId).map { it.toTimedScheduleItem() })
        }

    }
}
