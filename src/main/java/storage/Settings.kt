package storage

import app.di.get
import app.localstorage.LocalStorageContainer
import app.localstorage.LocalStorageDelegate
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageSubScope
import app.localstorage.ProjectScope
import kotlin.reflect.KProperty
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The project's reminder settings (scope "reminders", where ReminderSettings keeps the reminder
 * offset) as the feature navigator reads them: at index 1, whether the feature it opens once (the
 * reminders sheet) was shown.
 */
class Settings(parent: ProjectScope) : LocalStorageSubScope("reminders", parent) {

    /**
     * Whether the once-only feature was shown; false until it is.
     */
    @JvmField
    val onboardingShown = LocalStorageDelegate<Boolean>(
        { key: LocalStorageKey, storage: LocalStorageContainer ->
            { storage.read(key)?.let { get<Json>().decodeFromString(Boolean.serializer(), it) } ?: false }
        },
        { key: LocalStorageKey, storage: LocalStorageContainer ->
            { shown: Boolean -> storage.write(key, get<Json>().encodeToString(Boolean.serializer(), shown)) }
        },
    )

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(ReminderSettings::reminderOffset, Settings::onboardingShown)
    }
}
