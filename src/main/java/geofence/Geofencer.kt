package geofence

import com.google.android.gms.location.GeofencingEvent

/**
 * Handles the geofence transitions delivered to GeofenceBroadcastReceiver, which resolves it from
 * the container on the first accepted event.
 */
interface Geofencer {
    /**
     * isEntering is true for enter and dwell transitions, false for exit and any other one.
     */
    suspend fun onGeofenceEvent(event: GeofencingEvent, isEntering: Boolean)

    /**
     * Records the region with this id as entered (isEntering true) or left (false).
     */
    fun removeListener(id: Int, isEntering: Boolean)
}
