/*
 * Keeps reminder work requests in line with the session, the stored reminder offset and the stored
 * reminder ID list. Each session value restarts one inner collector that combines the offset with
 * the reminder ID flow. On every emission it cancels the tagged requests, snaps a non-null offset
 * to a configured interval and stores it. When a session identifier, notification authorization
 * and a non-negative offset are all present, it then enqueues one delayed notification request per
 * upcoming item. The only state held between emissions is the current inner job.
 */
package reminders

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.content.coroutines.NamedValues
import app.events.EventConfigurationHolder
import app.localization.StringResolver
import api.RequestApi
import com.allevan.event.reminders.notifications.NotificationWorker
import app.widgets2.LazyProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notifications.NotificationPermissionSource
import permissions.AuthorizationStatus
import store.StoredListStore
import app.localstorage.LocalStorage as Storage
import storage.reminderSettings
import timezone.ZoneIdProvider
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Schedules reminder notifications for the user's schedule items through [WorkManager].
 *
 * Every change of the reminder offset cancels the scheduled reminders and, when a session
 * exists and notifications are authorized, schedules the reminders again.
 */
internal class ConcreteScheduleRemindersService(
    private val workManager: WorkManager,
    private val scope: CoroutineScope,
    private val sessionProvider: NamedValues,
    private val timeZoneProvider: ZoneIdProvider,
    private val stringResolver: StringResolver,
    private val configurationHolder: EventConfigurationHolder,
    private val scheduleItemRepository: RequestApi,
    private val settingsHolder: LazyProvider<Storage>,
    private val loginState: NotificationPermissionSource,
    private val reminderIdSource: StoredListStore<Long>,
): ScheduleRemindersCallback {
    /**
     * The inner job is launched in the outer scope, not as a child of the collectLatest block, so
     * without this handle and its cancel an earlier session's collector would keep running beside
     * the new one.
     */
    private var reminderJob: Job? = null

    /**
     * Resolved through the provider on every access rather than cached.
     */
    private val settings
        get() = settingsHolder.get().preferences.reminderSettings()

    override fun onFailure(code: Int) {
        // Writes the code straight into the offset setting that the collector in
        // collectScheduleReminders observes.
        settings.reminderOffset.setValue(code)
    }

    override fun collectScheduleReminders() {
        scope.launch {
            sessionProvider.values.collectLatest {
                reminderJob?.cancel()
                reminderJob = scope.launch {
                    settings.reminderOffset
                        .asFlow()
                        .combine(reminderIdSource.flow()) { reminderOffset, _ ->
                            reminderOffset
                        }
                        .collectLatest { minutes ->
                            val uuid = sessionProvider.identifier
                            // Clears every enqueued reminder request, so scheduling
                            // again never leaves duplicates from an earlier offset or item list.
                            workManager.cancelAllWorkByTag("tag.scheduleReminders")

                            // Intervals sorted as [15, 30, 60] snap 20 to 30 and 90 to 60. An
                            // empty list gives -1.
                            if (minutes != null) {
                                val reminders = configurationHolder.configuration.value?.reminders?.intervals
                                    ?.map { it.minutes }
                                    ?.sorted()
                                    ?: emptyList()

                                // Falls back to the closest configured interval that is not shorter, else the longest one
                                val validReminderMinutes =
                                    if (minutes in reminders) {
                                        minutes
                                    } else {
                                        reminders.firstOrNull { it >= minutes } ?: reminders.lastOrNull() ?: -1
                                    }

                                settings.reminderOffset.setValue(validReminderMinutes)
                            }

                            // These checks use the received minutes, not the snapped value, so
                            // this pass schedules with 20 even when 30 was just stored.
                            if (!uuid.isNullOrEmpty()
                                && loginState.getNotificationStatus() is AuthorizationStatus.Authorized
                                && minutes != null
                                && minutes >= 0) {
                                scheduleReminders(minutes, workManager)
                            }
                        }
                }
            }
        }
    }

    private suspend fun scheduleReminders(minutesBefore: Int, workManager: WorkManager) {
        // Reads the stored item IDs, takes only the repository's first emission and casts it to
        // timed schedule items.
        val schedule = scheduleItemRepository.forItems(settings.itemIds.value.toList()).first() as List<com.allevan.event.data.TimedScheduleItem>
        schedule.forEach { itemInfo ->
            val oneHourBefore = ZonedDateTime.now()
            // Items with no start time, or a start before this instant, are skipped.
            val itemDate = itemInfo.timeSlot.startTime?.takeIf { !it.isBefore(oneHourBefore) }
                ?: return@forEach
            // Example: an item starting 90 minutes from now with a 15-minute offset gives 5400 -
            // 900 = 4500 seconds.
            val delayInSeconds = Duration
                .between(oneHourBefore, itemDate.withZoneSameInstant(timeZoneProvider.zoneId()))
                .seconds - minutesBefore.toLong() * 60
            // Reminders more than 10 seconds in the past are dropped, while delays from -10 to 0
            // are still enqueued.
            if (delayInSeconds < -10) return@forEach

            val item = itemInfo.scheduleItem
            val title = stringResolver.resolveOrKey(item.name)
            // The label comes only from an interval whose minutes match exactly. With no match,
            // the label is null and no request is made for the item.
            val interval = configurationHolder.configuration.value
                ?.reminders
                ?.intervals
                ?.firstOrNull {
                    it.minutes == minutesBefore
                }
            val label = interval?.label?.let { stringResolver.resolveOrKey(it) }
                ?.let {
                    // Only the first "%@" is replaced, and the range covers both of its
                    // characters. For example, "%@ starts soon" becomes the resolved item name
                    // followed by " starts soon".
                    val position = it.indexOf("%@")
                    if (position < 0) {
                        it
                    } else {
                        it.replaceRange(position..position + 1, title)
                    }
                }

            label?.let {
                // The title and item ID go to NotificationWorker as input data under these keys.
                val data = workDataOf(
                    "key.title" to label,
                    "key.scheduleItemId" to item.itemId,
                )
                // The tag added here is what lets cancelAllWorkByTag clear these requests on the
                // next emission.
                val validRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
                    .setInputData(data)
                    .addTag("tag.scheduleReminders")
                    .build()

                workManager.enqueue(listOf(validRequest))
            }
        }
    }
}
