package app.garrifen

import java.io.File

/**
 * Puts the event data of a content's event folder in use.
 */
interface EventDataProcessor {

    /** Makes the event database file in [directory] ("event-database") the app's event database. */
    suspend fun applyDatabase(directory: File)
}
