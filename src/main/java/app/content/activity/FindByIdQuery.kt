package app.content.activity

import activities.ContentActivityEntity
import app.content.ContentActivity
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity with the given id in each event database [database] publishes (none yet: nothing
 * is emitted), or null when that database has no such activity.
 */
internal class FindByIdQuery(
    private val database: Flow<EventDatabase?>,
    private val activityId: Long,
) : Flow<ContentActivity?> {
    override suspend fun collect(collector: FlowCollector<ContentActivity?>) {
        database.collect { db ->
            if (db != null) {
                collector.emit(db.getEventDao().findById(activityId)?.toContentActivity())
            }
        }
    }
}

internal fun ContentActivityEntity.toContentActivity(): ContentActivity =
    ContentActivity(id, activityOrder, name, subtitle, description, photos, tags)
