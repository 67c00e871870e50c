package myperformers

import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.performers2.PerformerRepository
import app.widgets2.LazyProvider
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import remotestate.RemoteStateSink

/**
 * My Performers: the ids of the performers the user keeps, stored as "myPerformerIds" and sent to
 * the remote state as "my_performers". Bound as StoredListStore "MyPerformers".
 */
class MyPerformersStore(
    remoteState: RemoteStateSink,
    localStorage: LazyProvider<LocalStorageResolver>,
    private val repository: PerformerRepository,
) : StoredIdsStore<String>(remoteState, localStorage, "myPerformerIds", String.serializer()) {

    override fun remoteStateEntry(ids: Set<String>): RemoteStateEntry =
        RemoteStateEntry("my_performers", JsonArray(ids.map { JsonPrimitive(it) }), RemoteStateEntry.Scope.PROJECT, false)

    override fun filterableList(): FilterableList<*> = repository

    companion object
}
