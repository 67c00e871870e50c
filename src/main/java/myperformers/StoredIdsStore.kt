package myperformers

import app.lists.FilterableList
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageName
import app.localstorage.LocalStorageResolver
import app.widgets2.LazyProvider
import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import remotestate.RemoteStateSink
import store.StoredListStore
import java.util.IdentityHashMap

/**
 * A set of ids the user keeps (My Performers, My Activities), stored in the current project's
 * local storage under [name] as a JSON array, e.g. ["a","b"] or [3,7]. Every change is stored and
 * then submitted to the remote state as [remoteStateEntry] of the new set. All stores over the
 * same storage key share one state, so every screen and condition sees a change at once; the
 * project's set is read from storage when first used.
 */
abstract class StoredIdsStore<T : Any>(
    private val remoteState: RemoteStateSink,
    private val localStorage: LazyProvider<LocalStorageResolver>,
    private val name: String,
) : StoredListStore<T> {

    protected abstract fun toJson(id: T): JsonPrimitive

    protected abstract fun fromJson(value: JsonPrimitive): T?

    protected abstract fun remoteStateEntry(ids: Set<T>): RemoteStateEntry

    private fun key(resolver: LocalStorageResolver): LocalStorageKey =
        LocalStorageKey.of(resolver.scope).key(LocalStorageName(name))

    /** The shared state of the current project's set. */
    @Suppress("UNCHECKED_CAST")
    private fun current(): MutableStateFlow<Set<T>> {
        val resolver = localStorage.get()
        val key = key(resolver)
        return synchronized(states) {
            states.getOrPut(resolver.storage) { HashMap() }.getOrPut(key) { MutableStateFlow(read(resolver.storage, key)) }
        } as MutableStateFlow<Set<T>>
    }

    private fun read(storage: LocalStorageContainer, key: LocalStorageKey): Set<T> {
        val text = storage.read(key) ?: return emptySet()
        return try {
            Json.parseToJsonElement(text).jsonArray.mapNotNull { fromJson(it.jsonPrimitive) }.toSet()
        } catch (e: IllegalArgumentException) {
            emptySet()
        }
    }

    private fun update(change: (Set<T>) -> Set<T>) {
        val resolver = localStorage.get()
        val flow = current()
        val ids = synchronized(flow) {
            val ids = change(flow.value)
            if (ids == flow.value) {
                return
            }
            resolver.storage.write(key(resolver), JsonArray(ids.map { toJson(it) }).toString())
            flow.value = ids
            ids
        }
        remoteState.submit(remoteStateEntry(ids))
    }

    override fun items(): StateFlow<Set<T>> = current()

    override fun getFavoriteIds(): Set<T> = current().value

    /** Whether the id, or the id of the item, is kept. */
    @Suppress("UNCHECKED_CAST")
    override fun isFavorite(item: Any?): Boolean {
        val id = if (item is FilterableList.ItemIdentified<*>) item.itemId else item
        return id != null && (id as? T)?.let { it in getFavoriteIds() } == true
    }

    override fun addFavorite(item: FilterableList.ItemIdentified<T>) = update { it + item.itemId }

    override fun removeFavorite(item: FilterableList.ItemIdentified<T>) = update { it - item.itemId }

    private companion object {
        /** The states of the sets, by storage container and key. */
        val states = IdentityHashMap<LocalStorageContainer, HashMap<LocalStorageKey, MutableStateFlow<out Set<Any>>>>()
    }
}
