/*
 * Stores strings in a Preferences DataStore, one string key per LocalStorageKey value, behind the
 * blocking LocalStorageContainer API. Each call waits on the calling thread with runBlocking until
 * the read or edit finishes.
 */
package com.allevan.lorroren.navigation.localStorage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

open class DataStoreLocalStorageContainer(private val dataStore: DataStore<Preferences>) : LocalStorageContainer {

    /**
     * A key counts as present only if it has a stored string.
     */
    override fun contains(key: LocalStorageKey): Boolean = read(key) != null

    override fun read(key: LocalStorageKey): String? = runBlocking {
        // first() takes the current snapshot rather than following later changes.
        dataStore.data
            .first()[stringPreferencesKey(key.value)]
    }

    override fun write(key: LocalStorageKey, json: String) {
        runBlocking {
            // edit applies the removal or update as one transaction.
            dataStore.edit { preferences ->
                // The literal "null" removes the stored entry
                if (json == "null") {
                    preferences.remove(stringPreferencesKey(key.value))
                } else {
                    preferences[stringPreferencesKey(key.value)] = json
                }
            }
        }
    }
}
