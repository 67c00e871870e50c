/*
 * Supplies the producer block for a flow of device locations. It registers a callback under the
 * interval key and builds a location request from the accuracy and interval parameters. It then
 * asks the client for updates on the main looper. The block suspends in awaitClose until the
 * flow's channel is closed or cancelled, and every location result is sent into that channel.
 */
package app.location.geofence

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import app.location.regions.Accuracy
import app.location.regions.LocationRequestParams
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.awaitClose

class LocationUpdatesRequest(
    private val provider: GoogleGeolocationProvider,
    private val intervalMillis: Long,
    private val request: LocationRequestParams,
) : suspend (ProducerScope<Location?>) -> Unit {
    // The form GeofenceManager builds it in; the trailing continuation is always null there.
    constructor(
        provider: GoogleGeolocationProvider,
        intervalMillis: Long,
        request: LocationRequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(provider, intervalMillis, request)

    class LocationUpdateCallback(
        private val producer: ProducerScope<Location?>
    ) : locationapi.LocationUpdateCallback() {

        // trySend does not suspend on the main thread, and if the channel cannot accept the value,
        // that location is dropped.
        override fun onLocationResult(locationResult: LocationResult) {
            // Sends the latest location, or null when the result holds none
            producer.trySend(locationResult.locations.lastOrNull())
        }
    }

    override suspend operator fun invoke(scope: ProducerScope<Location?>) {
        val callback = LocationUpdateCallback(scope)
        // Stores the callback in the provider's pending collection under this interval.
        provider.pending[this.intervalMillis] = callback
        provider.client.run {
            // Maps each accuracy level to the Play Services priority, from high-accuracy FINE down
            // to PASSIVE, which takes only locations requested by others.
            val priority = when (request.accuracy) {
                Accuracy.COARSE -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                Accuracy.FINE -> Priority.PRIORITY_HIGH_ACCURACY
                Accuracy.POWER_SAVING -> Priority.PRIORITY_LOW_POWER
                Accuracy.PASSIVE -> Priority.PRIORITY_PASSIVE
            }
            val builder = LocationRequest.Builder(priority, request.interval)

            // Updates are delivered only after the device has moved at least 10 meters.
            builder.setMinUpdateDistanceMeters(10f)

            // Caps the delivery rate, so updates never come faster than minInterval even when
            // other requests produce them sooner.
            builder.setMinUpdateIntervalMillis(request.minInterval)
            // From here on, the name request refers to the built LocationRequest, which shadows
            // the parameters field.
            val request = builder.build()
            val looper = Looper.getMainLooper()
            requestLocationUpdates(request, callback, looper)
        }
        // Keeps the producer alive until the collector cancels or the channel closes, and the
        // close block does nothing.
        scope.awaitClose {}
    }
}
