package myperformers

import app.lists.FilterableList
import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.localstorage.storedValue
import app.widgets2.LazyProvider
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import remotestate.RemoteStateSink
import store.StoredListStore

/**
 * A set of ids the user keeps (My Performers, My Activities, My Locations), stored in the current
 * project's local storage under [name] as a JSON array, e.g. ["a","b"] or [3,7]. Every change is
 * stored and then submitted to the remote state as [remoteStateEntry] of the new set. The set is
 * the storage key's shared value, so every screen and condition sees a change at once.
 */
abstract class StoredIdsStore<T : Any>(
    private val remoteState: RemoteStateSink,
    private val localStorage: LazyProvider<LocalStorageResolver>,
    private val name: String,
    private val serializer: KSerializer<T>,
) : StoredListStore<T> {

    protected abstract fun remoteStateEntry(ids: Set<T>): RemoteStateEntry

    /** The current project's set. */
    private fun current(): LocalStorageValue<Set<T>> =
        localStorage.get().scope.storedValue(name, SetSerializer(serializer), emptySet())

    private fun update(change: (Set<T>) -> Set<T>) {
        val value = current()
        val ids = synchronized(value) {
            val ids = change(value.value)
            if (ids == value.value) {
                return
            }
            value.value = ids
            ids
        }
        remoteState.submit(remoteStateEntry(ids))
    }

    override fun items(): StateFlow<Set<T>> = current().flow

    override fun getFavoriteIds(): Set<T> = current().value

    /** Whether the id, or the id of the item, is kept. */
    @Suppress("UNCHECKED_CAST")
    override fun isFavorite(item: Any?): Boolean {
        val id = if (item is FilterableList.ItemIdentified<*>) item.itemId else item
        return id != null && (id as? T)?.let { it in getFavoriteIds() } == true
    }

    override fun addFavorite(item: FilterableList.ItemIdentified<T>) = update { it + item.itemId }

    override fun removeFavorite(item: FilterableList.ItemIdentified<T>) = update { it - item.itemId }
}
