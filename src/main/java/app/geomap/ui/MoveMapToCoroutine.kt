/*
 * Waits for the map to be ready, then moves its camera to the given point without animation,
 * keeping the current zoom.
 */
package app.geomap.ui

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun GeoMapFragment.moveMapTo(latLng: LatLng) {

  val map = suspendCoroutine<GoogleMap> { continuation ->
    mapView.getMapAsync { continuation.resume(it) }
  }

  val update = CameraUpdateFactory.newLatLng(latLng)

  map.moveCamera(update)
}
