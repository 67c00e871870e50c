package app.location.regions

import regions.LocationUpdateListener

/**
 * The name LocationUpdatesRequest uses for the parameters of a location updates request.
 */
typealias LocationRequestParams = LocationUpdateListener
