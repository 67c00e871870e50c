package app.location2;

import regions.LocationUpdateListener;

/**
 * The name RegionRepository.query uses for the listener of a location updates request.
 */
public interface RegionQuery extends LocationUpdateListener {
}
