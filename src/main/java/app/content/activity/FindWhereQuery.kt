/*
 * Runs one prepared SQL query against each event database the flow publishes, and emits the
 * matching rows converted to ContentActivity.
 */
package app.content.activity

import app.content.ContentActivity
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activities the query selects in each event database [database] publishes.
 */
internal class FindWhereQuery(
    private val database: Flow<EventDatabase?>,
    private val query: androidx.sqlite.db.SupportSQLiteQuery,
) : Flow<List<ContentActivity>> {
    override suspend fun collect(collector: FlowCollector<List<ContentActivity>>) {
        database.collect { db ->
            if (db != null) {
                // A null database emits nothing, so collectors see no result until a database
                // arrives.
                collector.emit(db.getEventDao().findWhere(query).map { it.toContentActivity() })
            }
        }
    }
}
