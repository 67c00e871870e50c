package com.allevan.app.notification.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.PushRegistrationServer

/**
 * Push: a new token from the messaging service is registered with the push server of the content;
 * a message is shown as a notification that opens the app with its route.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    @Test
    fun aNewTokenIsRegisteredForTheProject() {
        val server = PushRegistrationServer.start(8782)
        try {
            val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            service.onNewToken("token-1")
            // Bounded wait: if no registration arrives within 10 s, the loop ends and the
            // assertions below fail with the registrations text.
            val deadline = System.currentTimeMillis() + 10_000
            while (server.registrationCount() == 0 && System.currentTimeMillis() < deadline) {
                // Idling the main looper runs work the service posted there; the sleep gives other
                // threads time to send the request.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val registrations = server.registrationsJson()
            // The registrations JSON is passed as the failure message, so a mismatch prints what
            // the server got.
            assertTrue(registrations, registrations.contains("\"project\":\"festival-2027\""))
            assertTrue(registrations, registrations.contains("\"registration_token\":\"token-1\""))
            // single() also fails when more than one request came in, so exactly one PUT is
            // expected.
            assertTrue(server.requests().single().contains("\"method\":\"PUT\""))
        } finally {
            // Stopped in finally so port 8782 is freed even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun aMessageIsShownAsANotificationCarryingItsRoute() {
        val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
        val route = """{"mode":"push","feature":{"key":{"name":"LorroRen.Sample","version":1},"params":{"text":"Doors open","imageName":"tab_home.png"}}}"""
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notification.title", "Tonight")
            putString("notification.body", "Doors open at 7")
            putString("onTap", route)
        }))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Tonight", notification.extras.getString("android.title"))
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so the route must
        // travel as its onTap extra.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertTrue(intent.getStringExtra("onTap")!!.contains("\"name\":\"LorroRen.Sample\""))
    }
}
