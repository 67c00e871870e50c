/*
 * Runs one test on onboarding: a local storage flag written before the activity is built makes the
 * root layout show the onboarding card in place of the tab bar. Clicking the card's main button
 * must remove the card and bring up the tab bar.
 */
package app.rootview

import android.widget.TextView
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.waitFor

/** The root layout wraps the root feature in the content's onboarding when one of its pages applies. */
@RunWith(RobolectricTestRunner::class)
class RootLayoutJobsTest {

    @Test
    fun theOnboardingShowsBeforeTheTabBar() {
        // Creating the application first makes the app-wide resolver available for the lookup
        // below.
        RuntimeEnvironment.getApplication()
        val storage = DiHelper.unwrap(AppUtils2.getApp().resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver
        // The flag is scoped to the current project's name and must be written before
        // buildActivity, or the root would be laid out without it.
        storage.storage.write(LocalStorageKey("onboardingWanted").withScope(storage.scope.name.name), "true")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.main_action_card_title) != null }
        assertEquals("Welcome to the festival", activity.findViewById<TextView>(R.id.main_action_card_title)?.text?.toString())
        assertNull(activity.findViewById<BottomNavigationView>(R.id.tabbarBnv))

        activity.findViewById<TextView>(R.id.main_action_card_main_button)!!.performClick()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        // Once the tab bar shows, the card title is gone, so the onboarding replaced the root
        // rather than covering it.
        assertNull(activity.findViewById<TextView>(R.id.main_action_card_title))
    }
}
