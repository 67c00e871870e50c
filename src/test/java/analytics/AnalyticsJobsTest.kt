/*
 * Drives the app under Robolectric and checks what reaches the Firebase analytics client and
 * Crashlytics. The two analytics tests first wait for measurement to be enabled, which relies on
 * the IP location server started before the class and closed after it. One test opens the Map tab
 * and taps a pin; one logs a schedule tap directly; one logs an error.
 */
package analytics

import android.view.View
import app.support.AppUtils
import app.support.AppUtils2
import app.support.Logger2
import b8.FirebaseCrashlytics
import com.allevan.app.MainActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.IpLocationServer
import t7.FirebaseApp
import testsupport.waitFor
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** What the app logs reaches the Firebase stand-ins: analytics events with their parameters, errors to Crashlytics. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {

    @Test
    fun theMapsScreenViewAndAPinTapReachAnalyticsWithTheirParameters() {
        val client = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client
        waitFor { client.measurementEnabled == true } // Firebase starts outside the restricted area
        // setup() takes the activity through create, start and resume. The tab bar can still
        // appear later, hence the wait.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
        val menu = activity.findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
        // Finds the menu item titled Map and clicks the view carrying that item's id, as a tap on
        // the tab would.
        activity.findViewById<View>((0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == "Map" }.itemId)!!.performClick()
        var map: GoogleMap? = null
        // Asks for the map on every poll until it reports four markers. The map reference is
        // filled by the async callback, so it can stay null for several polls.
        waitFor { activity.findViewById<MapView>(R.id.maps_geo_map_view)?.getMapAsync { map = it }; map?.markers?.size == 4 }
        // the side stage's pin (labels are markers too)
        map!!.a.clickMarker(map!!.markers.first { it.position == LatLng(36.1695, -115.1490) && it.delegate.anchorV == 0.5f }.delegate)

        // Reads the events under their list's lock and turns each into its name and its parameters
        // as strings, so whole events can be compared as plain maps.
        fun events() = synchronized(client.events) { client.events.map { e -> e.name to e.params.keySet().associateWith { e.params.getString(it) } } }
        waitFor { events().any { it.first == "geo_map_point_tap" } }
        val screenName = mapOf("screen_name" to "Map", "group_id" to "festival-2027")
        // The screen view carries the shared screen parameters plus screen_class. The pin tap
        // carries the same parameters plus item_name and item_id, both side-stage.
        assertTrue(events().contains("screen_view" to screenName + ("screen_class" to "geo_map")))
        assertEquals(screenName + ("item_name" to "side-stage") + ("item_id" to "side-stage"), events().last { it.first == "geo_map_point_tap" }.second)
    }

    @Test
    fun theSchedulesNextDayTapReachesAnalyticsWithItsDate() {
        val client = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client
        waitFor { client.measurementEnabled == true }
        // what the schedule hands on for a tap on its next day row
        AppUtils.logMetrics(AppUtils2.getApp(), ScheduleTapTracker("Schedule", ZonedDateTime.of(2027, 6, 6, 18, 0, 0, 0, ZoneOffset.UTC)))
        // Takes the last event whose name ends in next_button_tap, so a prefixed name still
        // matches; null until one arrives.
        fun params() = synchronized(client.events) { client.events.lastOrNull { it.name.endsWith("next_button_tap") }?.params }
        waitFor { params() != null }
        // Only the date part of the tap's time is logged, and no item_name is sent.
        assertEquals("2027-06-06", params()!!.getString("date"))
        assertEquals(null, params()!!.getString("item_name"))
    }

    @Test
    fun aLoggedErrorReachesCrashlytics() {
        val failure = IllegalStateException("broken")
        Logger2.error(AppUtils2.getApp().logger, "Couldn't load", failure)
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java).a.g
        // Both the message and the very same exception instance must arrive, and each list is read
        // under its own lock.
        assertTrue(synchronized(crashlytics.logs) { crashlytics.logs.any { it.message == "Couldn't load" } })
        assertTrue(synchronized(crashlytics.exceptions) { crashlytics.exceptions.any { it.exception === failure } })
    }

    companion object {
        private var ipLocation: IpLocationServer? = null

        @BeforeClass @JvmStatic fun serve() { ipLocation = IpLocationServer(8783, "US", "NA", "OUTSIDE_RESTRICTED_AREA") }

        @AfterClass @JvmStatic fun stop() { ipLocation?.close() }
    }
}
