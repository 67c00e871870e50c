package app.location

import android.Manifest
import android.location.Location
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.google.android.gms.location.Geofence
import injection.DiHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor
import kotlin.reflect.KClass

/** The content's regions (core/location) become geofences once location is permitted; the device's location and geofence transitions decide which regions it is in. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> get(type: KClass<T>): T = DiHelper.unwrap(AppUtils2.getApp().resolve(type, Unit, ParametersHolder())) as T

    @Test
    fun permittedRegionsAreWatchedAndTheDeviceIsInThoseItIsNearOrEntered() {
        val app = RuntimeEnvironment.getApplication()
        val provider = locationimpl.LocationService.get()
        val regions = LocationSettings(get(LocalStorageResolver::class).accessor).currentRegions
        runBlocking { get(location.LocationService::class).refresh() }
        // without the permission no region is watched
        assertEquals(emptyList<String>(), provider.geofences.map { it.requestId })

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        provider.setLastLocation(Location("test").apply { latitude = 36.1705; longitude = -115.1510 })
        runBlocking { get(location.LocationService::class).refresh() }
        assertEquals(listOf("1", "2"), provider.geofences.map { it.requestId })
        assertEquals(setOf(1), regions.value)

        provider.triggerGeofences(app, Geofence.GEOFENCE_TRANSITION_ENTER, null, "2")
        waitFor { regions.value == setOf(1, 2) }
        assertEquals(setOf(1, 2), regions.value)
        provider.triggerGeofences(app, Geofence.GEOFENCE_TRANSITION_EXIT, null, "1")
        waitFor { regions.value == setOf(2) }
        assertEquals(setOf(2), regions.value)
    }
}
