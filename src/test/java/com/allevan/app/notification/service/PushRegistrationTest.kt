package com.allevan.app.notification.service

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.PushRegistrationServer

/** Push: a new token from the messaging service is registered with the push server of the content. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    @Test
    fun aNewTokenIsRegisteredForTheProject() {
        val server = PushRegistrationServer.start(8782)
        try {
            val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            service.onNewToken("token-1")
            val deadline = System.currentTimeMillis() + 10_000
            while (server.registrationCount() == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val registrations = server.registrationsJson()
            assertTrue(registrations, registrations.contains("\"project\":\"festival-2027\""))
            assertTrue(registrations, registrations.contains("\"registration_token\":\"token-1\""))
            assertTrue(server.requests().single().contains("\"method\":\"PUT\""))
        } finally {
            server.stop()
        }
    }
}
