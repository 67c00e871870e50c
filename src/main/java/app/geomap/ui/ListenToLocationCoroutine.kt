/*
 * Turns location updates for the view model's id into switching the map's my-location layer, which
 * stays on only while the latest location lies inside the map bounds.
 */
package app.geomap.ui

import app.location2.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.TimeUnit

internal suspend fun GeoMapFragment.listenToLocation() {

  val map = suspendCoroutine<GoogleMap> { continuation ->
    mapView.getMapAsync { map -> continuation.resume(map) }
  }

  val viewModel = viewModel
  val locationId = (viewModel.idSource.value as Number).toLong()
  // Asks for high-priority fixes up to 60,000 ms old, with a duration of 10,000 ms.
  val locationRequest = LocationRequest(
    priority = LocationRequest.Priority.HIGH,
    maxUpdateAgeMillis = TimeUnit.MINUTES.toMillis(1),
    durationMillis = TimeUnit.SECONDS.toMillis(10)
  )

  // collectLatest cancels the handling of an older location once a newer one arrives.
  viewModel.repository.locationUpdates(locationId, locationRequest).collectLatest { location ->
    // The user's location is only shown while it lies inside the map bounds
    val isUserLocationVisible =
      location != null && stateOf(this).map.bounds.contains(LatLng(location.latitude, location.longitude))

    map.isMyLocationEnabled = isUserLocationVisible
  }
}
