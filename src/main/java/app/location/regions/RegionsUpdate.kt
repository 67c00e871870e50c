package app.location.regions

import android.location.Location
import app.localstorage.LocalStorageResolver
import app.location2.RegionRepository
import com.allevan.core.location.recipe.Region
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A new list of watched regions for the region store: its geofences are replaced by these.
 */
class RegionsUpdate(
    val regions: List<Region>,
    val store: RegionRepository,
)

/**
 * Hands the update's regions to its store, which replaces the geofences; it does not wait for
 * the geofencing client to finish.
 */
internal fun RegionRepository.update(update: RegionsUpdate) {
    update.store.replaceAll(update.regions) {}
}

/**
 * The device's last known location, or null when none is known.
 */
internal suspend fun RegionRepository.currentLocation(): Location? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        LastLocationCall.lastLocation(this, continuation)
    }

/**
 * The resolver the settings of the regions are stored under (its project's storage).
 */
internal val LocalStorageResolver.storageKey: LocalStorageResolver
    get() = this
