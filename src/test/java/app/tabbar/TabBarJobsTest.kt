/*
 * Starts the activity with the inboxHidden flag set in the current project's local storage. It
 * then checks which tab titles the bottom navigation menu holds, in order.
 */
package app.tabbar

import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.waitFor

/** The root feature of the content: its tab bar shows the tabs whose conditions hold. */
@RunWith(RobolectricTestRunner::class)
class TabBarJobsTest {

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for menu items, not just the view, because tabs are filled in later; Elvis binds
        // tighter than >, so a missing bar gives 0 > 0 and the wait goes on.
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)?.menu?.size() ?: 0 > 0 }
        return activity
    }

    @Test
    fun aTabWhoseConditionFailsIsLeftOut() {
        RuntimeEnvironment.getApplication()
        val storage = DiHelper.unwrap(AppUtils2.getApp().resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver
        // Written before start() so the tab conditions see it; the expected list then holds four
        // titles with no inbox tab.
        storage.storage.write(LocalStorageKey("inboxHidden").withScope(storage.scope.name.name), "true")
        val menu = start().findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        assertEquals(listOf("Home", "Schedule", "Artists", "Map"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }
}
