package app.localization

import com.allevan.app.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.waitFor

/** The content's translations (core/localization) follow the device's locale, with fallbacks. */
@RunWith(RobolectricTestRunner::class)
class LocalizationJobsTest {

    @Test
    @Config(qualifiers = "de-rAT")
    fun anAustrianDeviceGetsTheGermanTextsThenTheDefaultLocalesOnes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val menu = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        // de-AT has no texts: its language's (de), then the default locale's (en) for what de lacks
        assertEquals(listOf("Start", "Karte", "Inbox"), listOf(0, 3, 4).map { menu.getItem(it).title.toString() })
    }
}
