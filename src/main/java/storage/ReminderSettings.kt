package storage

import app.localstorage.LocalStorageSubScope
import app.localstorage.LocalStorageValue
import app.localstorage.ProjectScope
import app.localstorage.myScheduleIds
import app.localstorage.storedValue
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The schedule reminders of a project, under the scope "reminders": how many minutes before an
 * item's start its reminder comes (-1 for none), and the items reminded of (My Schedule).
 */
class ReminderSettings(parent: ProjectScope) : LocalStorageSubScope("reminders", parent) {

    /** Minutes before the start; null until an interval is chosen, -1 for no reminders. */
    val reminderOffset: LocalStorageValue<Int?> = storedValue("reminderOffset", Int.serializer().nullable, null)

    /** The ids of the items reminded of: the project's My Schedule. */
    val itemIds: LocalStorageValue<Set<Long>> = parent.myScheduleIds

    /** The chosen interval, under the name the reminders screen uses. */
    val reminderInterval: LocalStorageValue<Int?>
        get() = reminderOffset
}

fun ProjectScope.reminderSettings(): ReminderSettings = ReminderSettings(this)
