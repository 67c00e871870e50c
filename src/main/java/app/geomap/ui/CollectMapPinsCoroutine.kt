/*
 * Keeps map markers in step with the features built from the selected pin and the filtering state.
 * Each emission removes stale markers, refreshes the filtering bar when filters exist, adds
 * missing point markers and updates all of them, and clears the selection if no point feature
 * matches it.
 */
package app.geomap.ui

import com.google.android.gms.maps.GoogleMap
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.geomap.GeoMapLayoutData
import com.allevan.maps.geomap.data.MapData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import maps.MapPinsCollector

internal suspend fun GeoMapFragment.collectMapPins() {
  // The map callback resumes the coroutine on the main thread.
  val map = withContext(Dispatchers.Main) { suspendCoroutine<GoogleMap> { mapView.getMapAsync { c -> it.resume(c) } } }
  val viewModel = viewModel
  val mapData = (layoutData as GeoMapLayoutData).mapData
  combine(
    flow = viewModel.selectedPin,
    flow2 = viewModel.filteringHandler.state(),
    transform = MapPinsCollector(mapData, null) as suspend (Any?, FilteringPredicate.State) -> List<MapData.Feature>
  ).collect { features ->
    val pinRegistry = pinRegistry
    // Drops the markers of features that are no longer shown
    withContext(Dispatchers.Main) {
      // filter copies the map, so removing from pinsByMarker during forEach leaves the collection
      // being walked unchanged.
      pinRegistry.pinsByMarker.filter { it.value.feature !in features }.forEach { (marker, _) ->
        marker.remove()
        pinRegistry.pinsByMarker.remove(marker)
      }

      // Each pinsByFeature key has remove() called before the registry is emptied.
      pinRegistry.pinsByFeature.forEach {
        it.key.remove()
      }
      pinRegistry.pinsByFeature.clear()
    }

    val category = layoutData.analytics.screenName
    // With no filters this gives null, which skips the bar update.
    val categoryFilteringData = viewModel.filteringHandler.filteringData(this, category).takeIf { it.filters.isNotEmpty() }

    categoryFilteringData?.let { withContext(Dispatchers.Main) { filteringBar().selector.update(it) } }

    // Adds markers for point features without one, then refreshes every point marker
    val pointFeatures = features.filter { it.geometry.type == MapData.GeometryType.Point }
    // Example: points A and B, with A already marked, leave only B to add.
    val filteredFeatures = pointFeatures.filter { feature -> pinRegistry.pinsByMarker.values.none { it.feature == feature } }
    filteredFeatures.forEach { feature -> addPin(map, feature, isSelected = feature == pinRegistry.feature) }

    var hasSelectedPin = false
    pointFeatures.forEach { feature ->
      val isSelected = feature == pinRegistry.feature
      updatePin(map, feature, isSelected = isSelected)
      hasSelectedPin = hasSelectedPin || isSelected
    }

    // A selection that is not among the point features is dropped.
    if (!hasSelectedPin) {
      pinRegistry.feature = null
    }
  }
}
