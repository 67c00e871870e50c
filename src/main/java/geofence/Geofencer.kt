package geofence

/**
 * Handles the geofence transitions delivered to GeofenceBroadcastReceiver, which resolves it from
 * the container on the first accepted event (GeofenceRemoval hands it each triggering region).
 */
interface Geofencer {
    /**
     * Records the region with this id as entered (isEntering true: enter and dwell transitions) or
     * left (false: exit and any other one).
     */
    fun removeListener(id: Int, isEntering: Boolean)
}
