package app.garrifen

import android.content.Context
import com.allevan.event.dao.EventDatabase
import java.io.File
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow

/**
 * The event data processor of the Room event database: the content's database file replaces the
 * app's "event-database" ([ApplyEventDatabaseFunction]).
 *
 * @param context the context the database lives in.
 * @param databaseProvider the event databases as they are built (RoomDatabaseHelper's outcome).
 */
class RoomEventDataProcessor(
    val context: Context,
    val databaseProvider: Supplier<Flow<EventDatabase>>,
) : EventDataProcessor {

    override suspend fun applyDatabase(directory: File) {
        ApplyEventDatabaseFunction(this, directory)()
    }
}
