/*
 * Turns Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification whose tap opens MainActivity, and stores a refreshed push token. The tap target
 * comes from the "onTap" data entry. That entry is first decoded as a JSON Route and otherwise
 * resolved as a deep link, and the resulting Route is encoded back to JSON into the activity
 * intent's extras. On a new token, the service saves and observes it on the single-thread scope,
 * then fills the remote state from telephony and review settings. Dependencies are injected
 * handles, read through value where they are used.
 */
package com.allevan.app.notification.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allevan.app.MainActivity
import com.allevan.lorroren.navigation.route.Route
import com.leap.punkrockbowling.R
import e9.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.notification2.PushTokenStore
import remotestate.RemoteStateSink
import nl.AppReviewSettings
import navigation.routing.RouteResolver
import app.remotestate.AppRemoteStateEntry
import app.support.AppUtils2

class NotificationMessagingService: FirebaseMessagingService() {
    private val appReviewSettings = AppUtils2.app.inject<AppReviewSettings>()
    private val routeResolver = AppUtils2.app.inject<RouteResolver>()
    private val scope = AppUtils2.app.inject<CoroutineScope>("singleThreadScope")
    private val json = AppUtils2.app.inject<Json>()

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppUtils2.app.logger.debug("Notification Message received")

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            val messageTitle = remoteMessage.notification?.title
            val messageBody = remoteMessage.notification?.body
            // The route is null when the data has no onTap key.
            val route = remoteMessage.data["onTap"]?.let {
                // Checking if there's an inline route
                val resolvedRoute = runCatching {
                    this.json.value.decodeFromString(Route.serializer(), it)
                }.onFailure {
                    AppUtils2.app.logger.warn("Couldn't resolve route", it)
                }.getOrNull()

                if (resolvedRoute != null) {
                    return@let resolvedRoute
                }

                // If not, then check if it's a deeplink
                return@let routeResolver.value.resolveRoute(it, null)
            }

            // The channel id comes from string resources, and the sound is the device's default
            // notification tone.
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notif)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)

            val notificationManager = NotificationManagerCompat.from(applicationContext)

            // Opens the main activity, handing over the encoded route if there is one
            val bundle = Bundle()
            // Without a route the bundle stays empty, so the activity gets no onTap extra. With a
            // route, even one resolved from a deep link, the extra is the Route encoded as JSON.
            if (route != null) {
                val routeJson = AppUtils2.app.di<Json>()
                bundle.putString("onTap", routeJson.encodeToString<Route>(route))
            }
            val intent = Intent(this, MainActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.putExtras(bundle)
            // With request code 0 and the same component and action, every message maps to one
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras each time.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notificationBuilder.setContentIntent(pendingIntent)

            // The fixed id 0 makes each new notification replace the one shown before instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    /**
     * Called if FCM registration token is updated.
     *
     * @param newToken The token used for sending messages to this application instance.
     */
    override fun onNewToken(newToken: String) {
        AppUtils2.app.logger.debug("Refreshed Firebase FCM token")
        val tokenStore = AppUtils2.app.di<PushTokenStore>()

        // Save the token on the local persistence
        this.scope.value.launch {
            tokenStore.setPushToken(newToken)
            tokenStore.observePushToken(newToken).collect()
        }
        // Filling the remote state is started right after the launch and does not wait for the
        // token save above.
        val telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val remoteStateSink = AppUtils2.app.di<RemoteStateSink>()
        AppRemoteStateEntry(telephonyManager = telephonyManager, appReviewSettings = this.appReviewSettings.value)
            .populate(remoteStateSink = remoteStateSink)
    }

    /**
     * Logs at error level, with the exception both concatenated into the text and passed as the
     * throwable.
     */
    override fun f(message: String, exception: w_2?) {
        AppUtils2.app.logger.error("Error " + message + " happened: " + exception, exception)
    }

    companion object
}
