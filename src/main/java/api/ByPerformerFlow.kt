/*
 * Re-queries the schedule items for one performer each time the upstream flow supplies a database,
 * emitting one converted list per database supplied.
 */
package api

import app.support.toTimedScheduleItem
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ByPerformerFlow(private val upstream: Flow<EventDatabase>, private val performer: String) :
    Flow<List<TimedScheduleItem>> {

    override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) {
        upstream.collect(PerformerCollector(collector, performer))
    }

    class PerformerCollector(
        private val collector: FlowCollector<List<TimedScheduleItem>>, private val performer: String
    ) : FlowCollector<EventDatabase> {
        /**
         * For example, performer Ann becomes %"Ann"%, which matches a value containing "Ann" in
         * quotes but not "Annabelle", because the closing quote must follow the name directly.
         */
        override suspend fun emit(value: EventDatabase) {
            // LIKE pattern: the performer wrapped in double quotes, anywhere in the value
            collector.emit(value.notificationDao.getForPerformer("%\"$performer\"%").map { it.toTimedScheduleItem() })
        }
    }

}
