package app.performers2

import androidx.sqlite.db.SimpleSQLiteQuery
import app.provider.ResultProvider
import app.support.AppUtils
import com.allevan.event.dao.EventDatabase
import com.allevan.event.performers.Performer
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Performers read from the event database, which [database] publishes (a new database, e.g. after
 * a content update, queries again). Every flow runs its queries on [dispatcher].
 */
class PerformerRepositoryImpl(
    private val database: ResultProvider,
    private val dispatcher: CoroutineDispatcher,
) : PerformerRepository {

    @Suppress("UNCHECKED_CAST")
    private fun <R> query(block: (EventDatabase) -> R): Flow<R> =
        (database.outcome as Flow<EventDatabase?>).filterNotNull().map { block(it) }.flowOn(dispatcher)

    private fun where(condition: String?): Flow<List<Performer>> {
        val sql = "SELECT * FROM PerformerEntity" + (condition?.let { " WHERE $it" } ?: "")
        return query { db -> db.getPerformerDao().queryList(SimpleSQLiteQuery(sql)).map(AppUtils::toPerformer) }
    }

    /** The performer with this id, or null when there is none. */
    override fun observePerformer(performerId: String): Flow<Performer?> =
        query { db -> db.getPerformerDao().findById(performerId)?.let(AppUtils::toPerformer) }

    /** The performers matching a where-clause on PerformerEntity (null: all of them). */
    override fun observePerformersFor(filterId: String?): Flow<List<Performer>> = where(filterId)

    override fun observeAllPerformers(): Flow<List<Performer>> =
        query { db -> db.getPerformerDao().getAll().orEmpty().filterNotNull().map(AppUtils::toPerformer) }

    /** The performers tagged with any of [tags]; null or empty tags select every performer. */
    override fun getPerformersForTags(tags: List<String>?): Flow<List<Performer>> =
        if (tags.isNullOrEmpty()) {
            observeAllPerformers()
        } else {
            where(tags.joinToString(" OR ", "(", ")") { FilteringPredicate.Tag(it).toWhereClause() })
        }

    override suspend fun filter(filteringPredicate: FilteringPredicate?): Any =
        where(filteringPredicate?.state?.toWhereClause())
}
