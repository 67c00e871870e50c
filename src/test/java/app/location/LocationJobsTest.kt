/*
 * Three Robolectric tests cover location. Regions become geofences only once fine location is
 * granted, and the device's last location and geofence transitions update the set of current
 * regions. The map's locate button asks for both foreground permissions and moves the camera once
 * they are granted. After a permanent refusal the button leads to a panel that opens the app's
 * settings. Each test drives the fake provider from locationimpl.LocationService.get() directly
 * and answers permission requests through answer, which replays the system's reply.
 */
package app.location

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.leap.punkrockbowling.R
import com.google.android.gms.location.Geofence
import injection.DiHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testsupport.waitFor
import kotlin.reflect.KClass

/** The content's regions (core/location) become geofences once location is permitted; the device's location and geofence transitions decide which regions it is in. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    /**
     * Resolves a type through the app's DI; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> get(type: KClass<T>): T = DiHelper.unwrap(AppUtils2.getApp().resolve(type, Unit, ParametersHolder())) as T

    @Test
    fun permittedRegionsAreWatchedAndTheDeviceIsInThoseItIsNearOrEntered() {
        val app = RuntimeEnvironment.getApplication()
        // The fake provider records the registered geofences, and lets the test set a last
        // location and fire transitions.
        val provider = locationimpl.LocationService.get()
        // currentRegions is read through LocationSettings over the local storage accessor; the
        // assertions below watch this value.
        val regions = LocationSettings(get(LocalStorageResolver::class).accessor).currentRegions
        // refresh() is suspending and runs blocking here, so its registrations are complete before
        // the assertion.
        runBlocking { get(location.LocationService::class).refresh() }
        // without the permission no region is watched
        assertEquals(emptyList<String>(), provider.geofences.map { it.requestId })

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission granted, this last location puts the device in region 1 only, while
        // refresh registers geofences for both "1" and "2".
        provider.setLastLocation(Location("test").apply { latitude = 36.1705; longitude = -115.1510 })
        runBlocking { get(location.LocationService::class).refresh() }
        assertEquals(listOf("1", "2"), provider.geofences.map { it.requestId })
        assertEquals(setOf(1), regions.value)

        // Entering "2" adds it, giving {1, 2}; exiting "1" then leaves {2}. Each update arrives
        // asynchronously, hence the waits.
        provider.triggerGeofences(app, Geofence.GEOFENCE_TRANSITION_ENTER, null, "2")
        waitFor { regions.value == setOf(1, 2) }
        assertEquals(setOf(1, 2), regions.value)
        provider.triggerGeofences(app, Geofence.GEOFENCE_TRANSITION_EXIT, null, "1")
        waitFor { regions.value == setOf(2) }
        assertEquals(setOf(2), regions.value)
    }
}

/** The map's locate button asks for the location permissions: once granted, it shows the device and the regions are watched. */
@RunWith(RobolectricTestRunner::class)
class LocateButtonTest {

    @Test
    fun theLocateButtonAsksForTheLocationAndOnceGrantedMovesTheMapToTheDeviceAndWatchesTheRegions() {
        // The last location is set before the activity starts, so it is already there when the
        // grant is answered.
        val provider = locationimpl.LocationService.get()
        provider.setLastLocation(Location("test").apply { latitude = 36.1702; longitude = -115.1505 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // tapLocate returns only once the map has markers, so the camera still sits at the
        // content's position.
        val map = activity.tapLocate()
        // not yet granted: the camera is the content's and no region is watched
        assertEquals(LatLng(36.1700, -115.1500), map.cameraPosition.target)
        assertEquals(emptyList<String>(), provider.geofences.map { it.requestId })

        // Once granted, the map moves to the device at zoom 16 and the geofences are registered.
        activity.answer(null, grant = true)
        waitFor { map.cameraPosition.target == LatLng(36.1702, -115.1505) && provider.geofences.isNotEmpty() }
        assertEquals(LatLng(36.1702, -115.1505) to 16f, map.cameraPosition.let { it.target to it.zoom })
        assertEquals(listOf("1", "2"), provider.geofences.map { it.requestId })
    }
}

/** The locate button's request refused for good leads to the app's settings. */
@RunWith(RobolectricTestRunner::class)
class LocationSettingsPanelTest {

    @Test
    fun refusingTheLocationTwiceShowsTheSettingsPanelWhoseButtonOpensTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The intent the Settings button is expected to send. A resolve entry is registered so the
        // package manager finds an activity for it.
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" } })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.tapLocate()
        // a first refusal: the system explains the next request, no panel now
        val first = activity.answer(null, grant = false, explainNext = true)
        // Draining the main looper makes any dialog caused by the refusal visible before the null
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialog())

        // asked again: the rationale first, then the system; refused for good, the settings panel
        activity.findViewById<View>(R.id.maps_geo_map_locate)!!.performClick()
        // The rationale dialog appears before any new system request.
        waitFor { dialog() != null }
        assertEquals("The map shows where you are and which festival areas you are in.", dialog()!!.message())
        // Confirming the rationale sends the system request. Passing first makes answer wait for
        // this new request, and the refusal now leaves the rationale flag off, which is what
        // refused for good means.
        dialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        activity.answer(first, grant = false)
        // The panel is recognised by its positive button reading Settings, unlike the rationale
        // dialog.
        waitFor { dialog()?.getButton(AlertDialog.BUTTON_POSITIVE)?.text == "Settings" }
        val panel = dialog()!!
        assertEquals("Location access is turned off. Allow it in the app's settings.", panel.message())

        panel.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // (the system's permission screens were started for a result too)
        var opened: Intent? = null
        // Intents started for a result are drained one by one, and the permission screens are
        // among them. The first one with the details action is kept, and opened keeps it across
        // polls.
        waitFor {
            opened = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } ?: opened
            opened != null
        }
        assertEquals(Uri.parse("package:" + app.packageName), opened?.data)
    }
}

/**
 * The permissions every locate request must ask for, in this order; answer asserts it.
 */
private val foreground = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** Opens the Map tab and taps its locate button. */
private fun MainActivity.tapLocate(): GoogleMap {
    // Waits for the tab bar, then clicks the item titled Map through its view, found by the item's
    // id.
    waitFor { findViewById<BottomNavigationView>(R.id.tabbarBnv) != null }
    val menu = findViewById<BottomNavigationView>(R.id.tabbarBnv)!!.menu
    findViewById<View>((0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == "Map" }.itemId)!!.performClick()
    var map: GoogleMap? = null
    // getMapAsync is called on every poll. map is set by the callback, and the wait ends once the
    // content's markers are on it.
    waitFor { findViewById<MapView>(R.id.maps_geo_map_view)?.getMapAsync { map = it }; map?.markers?.isNotEmpty() == true }
    findViewById<View>(R.id.maps_geo_map_locate)!!.performClick()
    return map!!
}

/**
 * Waits for the system's permission request after [previous], then answers it; a refusal
 * leaves the system explaining the next request ([explainNext]) or not asking any more.
 */
private fun MainActivity.answer(previous: ShadowActivity.PermissionsRequest?, grant: Boolean, explainNext: Boolean = false): ShadowActivity.PermissionsRequest {
    // A request counts only if it is a different object from previous, so an earlier, already
    // answered request is never answered twice.
    waitFor { shadowOf(this).lastRequestedPermission.let { it != null && it !== previous } }
    val request = shadowOf(this).lastRequestedPermission
    assertEquals(foreground, request.requestedPermissions.toList())
    if (grant) {
        // The grant is set on the application before the result is dispatched, so checks made
        // while the result is handled see it.
        shadowOf(application).grantPermissions(*request.requestedPermissions)
    }
    // The rationale flag is set for grants and refusals alike. False after a refusal means the
    // system will not ask again.
    request.requestedPermissions.forEach { shadowOf(packageManager).setShouldShowRequestPermissionRationale(it, explainNext) }
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // as the system's permission screen answers: the activity takes a new request only after this
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
    // dispatchRequestPermissionsResult is called by reflection with the request code and an intent
    // carrying the names and results, the form the system's permission screen returns.
    ReflectionHelpers.callInstanceMethod<Unit>(this, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    return request
}

/**
 * Only the latest dialog counts, and only if it is an AlertDialog still showing; otherwise the
 * result is null.
 */
private fun dialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

/**
 * Reads the text of the dialog's android.R.id.message view, or null when there is none.
 */
private fun AlertDialog.message(): String? = findViewById<TextView>(android.R.id.message)?.text?.toString()
