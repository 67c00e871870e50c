package data

import androidx.sqlite.db.SimpleSQLiteQuery
import api.ByActivityFlow
import api.ByPerformerFlow
import api.ByScheduleItemIdsFlow
import api.RequestApi
import app.provider.ResultProvider
import app.support.AppUtils2
import com.allevan.event.dao.EventDatabase
import com.allevan.event.data.TimedScheduleItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The timed schedule items of the event database (one per item and time slot, with the stage),
 * as flows run on [dispatcher]: every database the content publishes gives a new list. Nothing
 * is emitted while there is no database yet.
 */
class ScheduleDataSource(
    private val database: ResultProvider,
    private val dispatcher: CoroutineDispatcher,
) : RequestApi {

    private fun databases(): Flow<EventDatabase> = database.getOutcome().filterIsInstance<EventDatabase>()

    /** The items of an activity (the value is the activity's id). */
    override fun forTimestamp(timestamp: Long): Flow<List<TimedScheduleItem>> =
        ByActivityFlow(databases(), timestamp).flowOn(dispatcher)

    /** The items a performer (by id) takes part in. */
    override fun forKey(key: String): Flow<List<TimedScheduleItem>> =
        ByPerformerFlow(databases(), key).flowOn(dispatcher)

    /** The items with these ids. */
    @Suppress("UNCHECKED_CAST")
    override fun forItems(items: List<*>): Flow<List<TimedScheduleItem>> =
        ByScheduleItemIdsFlow(databases(), items as List<String>).flowOn(dispatcher)

    /**
     * The items a where-clause over ScheduleItemEntity selects (every item when it is null), e.g.
     * "id IN (1,2) AND (instr(tags, '\"rock\"') > 0)".
     */
    override fun forName(name: String?): Flow<List<TimedScheduleItem>> {
        val query = SimpleSQLiteQuery("SELECT id FROM ScheduleItemEntity" + (name?.let { " WHERE $it" } ?: ""))
        return databases().map { db ->
            db.getScheduleItemQuery().getItemsByFilter(query).map { AppUtils2.toTimedScheduleItem(it as schedule3.ScheduleItemTimeSlotStage) }
        }.flowOn(dispatcher)
    }
}
