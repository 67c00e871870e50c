@file:JvmName("LocalStorageValues")

package app.localstorage

import app.di.get
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import properties.PropertyFactory

/**
 * A value stored as JSON under [name] below this node; [default] while nothing (or JSON null) is
 * stored. It is the LocalStorageDelegate's shared value of that key, so every reader of the key
 * shares its state flow.
 */
fun <T> LocalStorageNode.storedValue(name: String, serializer: KSerializer<T>, default: T): LocalStorageValue<T> =
    synchronized(LocalStorageDelegate.cache) {
        LocalStorageDelegate<T>(
            { key: LocalStorageKey, container: LocalStorageContainer ->
                { container.read(key)?.let { get<Json>().decodeFromString(serializer, it) } ?: default }
            },
            { key: LocalStorageKey, container: LocalStorageContainer ->
                { value: T -> container.write(key, get<Json>().encodeToString(serializer, value)) }
            },
        ).provideDelegate(this, PropertyFactory.create(javaClass, name, "", 0))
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
