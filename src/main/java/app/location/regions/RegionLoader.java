package app.location.regions;

import callbacks.RemovalCallback;

/**
 * The name RegionRepository.setLoader uses for the callback run after the geofences are removed.
 */
public interface RegionLoader extends RemovalCallback {
}
