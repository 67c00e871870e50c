/*
 * Handles a geofencing event by removing a listener for each triggering geofence, using the
 * event's entering or exiting flag. If the event carries no triggering geofences, it returns
 * without doing anything.
 */
package app.location.geofence

import com.google.android.gms.location.GeofencingEvent
import com.allevan.app.location.GeofenceBroadcastReceiver
import kotlinx.coroutines.CoroutineScope

class GeofenceRemoval(
    private val event: GeofencingEvent,
    private val geofenceReceiver: GeofenceBroadcastReceiver,
    private val isEntering: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null list ends the call early, while an empty list simply runs no loop iterations.
        val geofences = event.triggeringGeofences ?: return
        // Only geofences whose request id is a number are forwarded
        for (id in geofences.mapNotNull { it.requestId.toIntOrNull() }) {
            geofenceReceiver.geofenceClient.value.removeListener(id, isEntering)
        }
    }
}
