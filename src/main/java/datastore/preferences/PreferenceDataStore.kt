/*
 * Wraps another preferences store as a DataStore. Reads are forwarded unchanged, and during
 * updates every transformed result is frozen; that result must be a MutablePreferences.
 */
package datastore.preferences

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import app.datastore.q_2

class PreferenceDataStore(
    store: q_2<Preferences>,
) : DataStore<Preferences> {
    /**
     * Both reads and updates go through this delegate.
     */
    private val delegate: DataStore<Preferences> = store

    // The transformed preferences are frozen before they are handed back.
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences = delegate.updateData { data ->
        transform(data).apply {
            (this as MutablePreferences).frozen.set(true)
        }
    }

    override val data: Flow<Preferences> get() = delegate.data
}
