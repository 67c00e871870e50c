package app.location.geofence

/**
 * The name LocationUpdatesRequest uses for the geofencing and location provider built on Google
 * Play services.
 */
typealias GoogleGeolocationProvider = GeofenceManager
