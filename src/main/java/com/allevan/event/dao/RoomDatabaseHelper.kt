/*
 * Keeps one live EventDatabase and publishes it as a StateFlow, rebuilding it whenever
 * EventDatabase.databaseState changes. Each new value builds a fresh Room instance, seeded from
 * the file when one is given. The new instance is swapped in and the old one is closed.
 */
package com.allevan.event.dao

import android.content.Context
import androidx.room.Room
import common.environment
import app.support.info
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.provider.ResultProvider

class RoomDatabaseHelper(
    private val context: Context,
    scope: CoroutineScope
) : ResultProvider {

    /**
     * Stays null until the first build completes, so observers must handle null.
     */
    private val databaseState = MutableStateFlow<EventDatabase?>(null)

    init {
        scope.launch {
            // Rebuilds the database each time a new source file is published
            EventDatabase.databaseState.collectLatest {
                environment().logger.info("Creating Event database from file $it")
                val previous = databaseState.value
                databaseState.value = Room.databaseBuilder(context, EventDatabase::class.java, "event-database").apply {
                    if (it != null) {
                        createFromFile(it)
                    }
                }.build()
                // The old instance is closed only after the replacement is published, so the state
                // never holds a closed database.
                previous?.close()
            }
        }
    }

    override fun getOutcome(): StateFlow<EventDatabase?> = databaseState.asStateFlow()
}
