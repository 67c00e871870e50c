/*
 * Launches MainActivity with an "onTap" extra that holds a route in execute mode for the
 * LorroRen.Notifications.Settings command. It then polls Robolectric's record of started
 * activities and expects the system screen of app notification settings, opened for this package.
 */
package commands

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.allevan.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A command route handed to the launcher activity (a notification's "onTap") runs through its handler. */
@RunWith(RobolectricTestRunner::class)
class CommandRouteTest {
    @Test
    fun theNotificationSettingsCommandOpensTheAppsNotificationSettings() {
        val app = RuntimeEnvironment.getApplication()
        val route = """{"mode":"execute","command":{"key":{"name":"LorroRen.Notifications.Settings","version":1}}}"""
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("onTap", route)).setup()
        var started: Intent? = null
        // Up to 100 rounds that each idle the main looper and sleep 50 ms while nothing has
        // started, about five seconds in all.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the shadow's queue, so each started
            // activity is read only once.
            started = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(50); null }
            if (started != null) break
        }
        // If nothing started, started is null and the action compared is null, so the test fails
        // here.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started?.action)
        assertEquals(app.packageName, started?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
