package app.geomap.ui;

import com.allevan.maps.geomap.data.MapData;

import java.util.LinkedHashMap;

/**
 * Pins indexed two ways; marker taps look up both maps.
 */
public final class PinRegistry {
    public MapData.Feature feature;
    public final LinkedHashMap pinsByMarker = new LinkedHashMap();
    public final LinkedHashMap pinsByFeature = new LinkedHashMap();
}
