package app.garrifen

import app.coroutines.await
import app.support.AppUtils2
import app.support.Logger2
import com.allevan.event.dao.EventDatabase
import java.io.File

/**
 * Applies the new event database.
 *
 * @param databaseHolder the event data processor.
 * @param databaseDirectory the database directory.
 *
 * @constructor Creates a new instance of [ApplyEventDatabaseFunction].
 *
 * @suppress
 */
internal class ApplyEventDatabaseFunction(
    private val databaseHolder: RoomEventDataProcessor,
    private val databaseDirectory: File
) {
    //region CLASS IMPLEMENTATION

    suspend operator fun invoke() {
        // Close the current db
        val database = databaseHolder.databaseProvider.get().await()
        // Cleared before closing so the state never points at a closed database.
        EventDatabase.databaseState.value = null
        database.close()

        // The old database is removed before the new file is published.
        databaseHolder.context.deleteDatabase("event-database")

        // Override with new database
        EventDatabase.databaseState.value = File(databaseDirectory, "event-database")
        // Reached only if close and delete completed without throwing.
        Logger2.info(AppUtils2.app.logger, "New database successfully applied.")
    }

    //endregion
}
