/*
 * Checks that the app's start honours the IP location the server reports: the stored location must
 * match the area, and the Firebase tracker is enabled only outside the restricted area. The
 * abstract class holds the test; each subclass supplies an area and the expected flag, and its
 * @BeforeClass starts the shared IpLocationServer with that area before any test in the class
 * runs. The server replies "US", "NA" and the area's enum name. The test waits for the location
 * service's availability and then reads both values back from the resolver.
 */
package com.allevan.core.services

import analytics.firebase.FirebaseAnalyticsTracker
import analytics.firebase.FirebaseServiceAdapter
import app.localstorage.LocalStorageResolver
import app.support.ModuleSorterHolder
import binding.ParametersHolder
import com.allevan.core.services.iplocation.ConcreteIPLocationService
import com.allevan.core.services.iplocation.RestrictedArea
import com.allevan.core.services.iplocation.ipLocation
import injection.DiHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.IpLocationServer
import kotlin.reflect.KClass

/**
 * Services from the app's start: the content's Core.Services recipe starts "firebase" only outside
 * the restricted area, and the IP location comes from the content's endpoint (IpLocationServer on
 * 127.0.0.1:8783). Each area needs its own start, hence one class per area.
 */
abstract class ServicesJobsTest(private val area: RestrictedArea, private val enabled: Boolean) {

    /**
     * Resolves any bound type with a Unit qualifier and empty parameters, unwraps it and casts it
     * unchecked; a wrong binding fails at the caller's use, not here.
     */
    private fun <T : Any> get(type: KClass<T>): T =
        @Suppress("UNCHECKED_CAST")
        (DiHelper.unwrap(ModuleSorterHolder.resolver().resolve(type, Unit, ParametersHolder())) as T)

    @Test
    fun firebaseFollowsItsStartModeAndTheFetchedIpLocation() {
        RuntimeEnvironment.getApplication()
        // The service's availability flag is polled for up to 10 s; a timeout does not fail here,
        // but the assertions below then see the unfetched state.
        val ipLocation = get(ConcreteIPLocationService::class)
        val until = System.currentTimeMillis() + 10_000
        while (!ipLocation.availability.value && System.currentTimeMillis() < until) Thread.sleep(50)
        // The extra 500 ms after availability leaves time for the stored location and the
        // tracker's flag to follow before they are read.
        Thread.sleep(500)
        // A null stored location makes this comparison fail rather than throw.
        assertEquals(area, get(LocalStorageResolver::class).localStorage.ipLocation.value?.location)
        // The cast throws if the adapter's tracker is not a FirebaseAnalyticsTracker.
        assertEquals(enabled, (get(FirebaseServiceAdapter::class).tracker as FirebaseAnalyticsTracker).enabled)
    }

    companion object {
        /**
         * One companion object serves both subclasses, so this single reference holds whichever
         * area's server the running class started.
         */
        var server: IpLocationServer? = null

        /**
         * The last argument is the area's enum name, and it is what the server reports as the
         * location.
         */
        fun start(area: RestrictedArea) { server = IpLocationServer(8783, "US", "NA", area.name) }

        /**
         * Does nothing if start never ran, since the reference is then null.
         */
        @AfterClass @JvmStatic fun stop() { server?.close() }
    }
}

/**
 * Outside the restricted area Firebase is expected to be enabled.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesOutsideRestrictedAreaTest : ServicesJobsTest(RestrictedArea.OUTSIDE_RESTRICTED_AREA, true) {
    /**
     * Runs before the class's test, so the server already answers when the app starts.
     */
    companion object { @org.junit.BeforeClass @JvmStatic fun serve() = start(RestrictedArea.OUTSIDE_RESTRICTED_AREA) }
}

/**
 * Inside the restricted area Firebase is expected to stay disabled.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesInRestrictedAreaTest : ServicesJobsTest(RestrictedArea.IN_RESTRICTED_AREA, false) {
    companion object { @org.junit.BeforeClass @JvmStatic fun serve() = start(RestrictedArea.IN_RESTRICTED_AREA) }
}
