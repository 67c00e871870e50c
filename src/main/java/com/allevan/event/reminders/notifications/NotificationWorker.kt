package com.allevan.event.reminders.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.leap.punkrockbowling.R

/**
 * Shows one schedule reminder, enqueued by ConcreteScheduleRemindersService with the input
 * "key.title" (the resolved label) and "key.scheduleItemId". Tapping it opens the app.
 */
class NotificationWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        val title = inputData.getString(KEY_TITLE) ?: return Result.failure()
        val scheduleItemId = inputData.getLong(KEY_SCHEDULE_ITEM_ID, 0L)

        val context = applicationContext
        val builder = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setAutoCancel(true)

        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    scheduleItemId.toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        val manager = NotificationManagerCompat.from(context)
        // Without permission the reminder is dropped; the service only schedules when authorized.
        if (!manager.areNotificationsEnabled()) return Result.success()
        try {
            // One notification per schedule item: a later reminder of the same item replaces it.
            manager.notify(TAG, scheduleItemId.toInt(), builder.build())
        } catch (e: SecurityException) {
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        const val KEY_TITLE = "key.title"
        const val KEY_SCHEDULE_ITEM_ID = "key.scheduleItemId"
        const val TAG = "tag.scheduleReminders"
    }
}
