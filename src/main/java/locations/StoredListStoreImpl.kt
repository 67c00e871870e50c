package locations

import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.maps.MapsRepository
import app.widgets2.LazyProvider
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import myperformers.StoredIdsStore
import remotestate.RemoteStateSink

/**
 * My Locations: the ids of the map locations the user keeps, stored as "myLocationIds" and sent to
 * the remote state as "my_locations". Bound as StoredListStore "myLocations".
 */
class StoredListStoreImpl(
    remoteState: RemoteStateSink,
    localStorage: LazyProvider<LocalStorageResolver>,
    private val repository: MapsRepository,
) : StoredIdsStore<String>(remoteState, localStorage, "myLocationIds", String.serializer()) {

    override fun remoteStateEntry(ids: Set<String>): RemoteStateEntry =
        RemoteStateEntry("my_locations", JsonArray(ids.map { JsonPrimitive(it) }), RemoteStateEntry.Scope.PROJECT, false)

    override fun filterableList(): FilterableList<*> = repository
}
