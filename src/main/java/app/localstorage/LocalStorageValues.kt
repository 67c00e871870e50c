@file:JvmName("LocalStorageValues")

package app.localstorage

import app.di.get
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * A value stored as JSON under [name] below this node; [default] while nothing (or JSON null) is
 * stored. One LocalStorageValue is kept per container and key (LocalStorageDelegate's cache), so
 * every reader of the key shares its state flow.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LocalStorageNode.storedValue(name: String, serializer: KSerializer<T>, default: T): LocalStorageValue<T> {
    val key = LocalStorageKey.of(this).key(LocalStorageName(name))
    val container: LocalStorageContainer = storage
    synchronized(LocalStorageDelegate.cache) {
        val values = LocalStorageDelegate.cache.getOrPut(container) { LinkedHashMap() }
        return values.getOrPut(key) {
            LocalStorageValue<T>(
                key,
                { container.read(key)?.let { get<Json>().decodeFromString(serializer, it) } ?: default },
                { value: T ->
                    container.write(key, get<Json>().encodeToString(serializer, value))
                    Unit
                },
            )
        } as LocalStorageValue<T>
    }
}

/**
 * The value as a store: the same value, whose state() is read and written by the My Schedule
 * manager.
 */
fun <T> LocalStorageValue<T>.store(): LocalStorageValue<T> = this

/**
 * My Schedule: the ids of the schedule items the user keeps, in the project's storage as
 * "myScheduleIds" (a JSON array of numbers). The schedule reminders are set for these items.
 */
val ProjectScope.myScheduleIds: LocalStorageValue<Set<Long>>
    get() = storedValue("myScheduleIds", SetSerializer(Long.serializer()), emptySet())
