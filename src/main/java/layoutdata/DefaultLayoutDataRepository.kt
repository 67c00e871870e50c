package layoutdata

import app.localstorage.LocalStorage
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import serialization.JsonEncodable
import java.util.concurrent.ConcurrentHashMap

/**
 * Layout data as JSON in the layout-data storage, under "<project>/layoutData/<key>". Writes run on
 * [scope], off the caller's thread; until one is done (and for the life of the process) the data is
 * also kept in memory, so a restore right after a store finds it.
 */
class DefaultLayoutDataRepository(
    private val storage: LocalStorage,
    private val scope: CoroutineScope,
) : LayoutDataRepository {

    private val memory = ConcurrentHashMap<Int, String>()

    private fun keyOf(key: Int): LocalStorageKey =
        LocalStorageKey.of(storage.scope).key(LocalStorageName("layoutData")).key(LocalStorageName(key.toString()))

    override fun store(key: Int, data: JsonEncodable<*>) {
        val json = data.serializeToString()
        memory[key] = json
        scope.launch {
            storage.storage.write(keyOf(key), json)
        }
    }

    override fun restore(key: Int, restore: (String) -> JsonEncodable<*>?): JsonEncodable<*>? {
        val json = memory[key] ?: storage.storage.read(keyOf(key)) ?: return null
        return restore(json)
    }
}
