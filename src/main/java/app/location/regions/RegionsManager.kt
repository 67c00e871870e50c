/*
 * Tracks which regions the device is inside and stores their ids in location settings and the
 * remote state sink. setRegions saves the list through the repository, replaces the in-memory set,
 * then calls findNearbyRegions, which passes the matching ids to saveRegions. updateRegion adds or
 * removes one id from the stored set.
 */
package app.location.regions

import android.location.Location
import app.widgets2.LazyProvider
import app.location.LocationSettings
import app.localstorage.LocalStorageResolver
import app.location2.RegionRepository
import app.storage.resolveStorage
import com.allevan.core.location.RegionsRemoteStateEntry
import com.allevan.core.location.recipe.Region
import remotestate.RemoteStateSink

/**
 * @suppress
 */
class RegionsManager constructor(
    private val regionStore: RegionRepository,
    private val remoteStateStore: RemoteStateSink,
    private val settingsProvider: LazyProvider<out LocalStorageResolver>,
) : LocationStateFactoryKey, geofence.Geofencer {

    private val regions = LinkedHashSet<Region>()

    override fun updateRegion(id: Int, isEnabled: Boolean) {
        // Ids not in the in-memory set return early, so nothing is saved.
        val region = regions.toSet().firstOrNull { it.a == id } ?: return

        val regions = LocationSettings(settingsProvider.get().storageKey.resolveStorage())
            .currentRegions.value
            .toMutableSet()

        if (isEnabled) regions.add(region.a) else regions.remove(region.a)
        saveRegions(regions)
    }

    override fun removeListener(id: Int, isEntering: Boolean) = updateRegion(id, isEntering)

    override suspend fun setRegions(regions: List<Region>) {
        regionStore.update(RegionsUpdate(regions = regions, store = regionStore))
        this.regions.clear()
        this.regions.addAll(regions)

        findNearbyRegions(this.regions)
    }

    suspend fun findNearbyRegions(regions: LinkedHashSet<Region>) {
        // An empty set or a null location gives an empty id set, which still clears the stored
        // ids.
        val nearbyIds: Set<Int> = if (regions.isEmpty()) {
            setOf()
        } else {
            regionStore.currentLocation()?.let { location: Location ->
                regions.filter { location.distanceTo(it.c) <= it.d }.map { it.a }.toSet()
            } ?: setOf()
        }

        saveRegions(nearbyIds)
    }

    fun saveRegions(nearbyIds: Set<Int>) {
        val settings = settingsProvider.get()
        val oldIds = LocationSettings(settings.storageKey.resolveStorage()).currentRegions.value
        // Equal sets skip both the write and the remote submit.
        if (nearbyIds == oldIds) return

        LocationSettings(settings.storageKey.resolveStorage()).currentRegions.value = nearbyIds
        remoteStateStore.submit(RegionsRemoteStateEntry(nearbyIds))
    }
}
