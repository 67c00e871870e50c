package app.location.regions

import com.allevan.core.location.recipe.Region

/**
 * The regions state (built as RegionsManager): which regions are watched, and which of them the
 * device is in.
 */
interface LocationStateFactoryKey {
    fun updateRegion(id: Int, isEnabled: Boolean)

    suspend fun setRegions(regions: List<Region>)
}
