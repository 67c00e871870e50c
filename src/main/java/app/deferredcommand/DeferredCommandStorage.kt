package app.deferredcommand

import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * The app-wide set of deferred command states, stored as JSON under "@/deferredcommands/states"
 * (not per project: a state carries what it needs, for example its project).
 */
class DeferredCommandStorage(private val localStorage: LocalStorageResolver) {

    val states: States = States()

    inner class States {
        private val serializer = SetSerializer(DeferredCommandState.serializer())

        /** The stored states; an absent or unreadable value is the empty set. */
        fun get(): Set<DeferredCommandState> {
            val stored = localStorage.storage.read(KEY) ?: return emptySet()
            return try {
                json.decodeFromString(serializer, stored)
            } catch (e: IllegalArgumentException) {
                emptySet()
            }
        }

        fun set(value: Set<DeferredCommandState>) {
            localStorage.storage.write(KEY, json.encodeToString(serializer, value))
        }
    }

    private companion object {
        val KEY = LocalStorageKey("@/deferredcommands/states")
        val json = Json { ignoreUnknownKeys = true }
    }
}
