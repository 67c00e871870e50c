package app.ui

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.di.get
import app.events.EventConfigurationHolder
import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import kotlinx.coroutines.flow.first
import notifications.NotificationPermissionSource
import storage.ReminderSettings
import storage.reminderSettings

/**
 * The reminder sheet's state: the intervals the event offers (eventRepository), the one chosen
 * (settings, -1 for no reminders), and whether the app may notify.
 */
class RemindersViewModel : ViewModel() {

    val settings: ReminderSettings = get<LocalStorageResolver>().scope.reminderSettings()

    val eventRepository: EventConfigurationHolder = get()

    val notificationPermission: NotificationPermissionSource = get()

    /** The chosen interval in minutes; the reminders service follows it. */
    val reminderSetting: LocalStorageValue<Int?>
        get() = settings.reminderOffset

    fun setReminder(minutes: Int) {
        reminderSetting.value = minutes
    }

    /** Whether the user lets the app show notifications at all. */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Asks for the notification permission; true when it is granted. */
    suspend fun requestNotificationPermission(activity: FragmentActivity): Boolean =
        notificationPermission.requestPermissionFromActivity(activity, null).first()
}
