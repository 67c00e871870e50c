package app.storage.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.allevan.lorroren.navigation.localStorage.DataStoreLocalStorageContainer

/**
 * The name the layout-data bindings use for [DataStoreLocalStorageContainer]; it adds nothing.
 */
class DataStoreLocalStorage(dataStore: DataStore<Preferences>) : DataStoreLocalStorageContainer(dataStore)
