/*
 * Shared pin lookup state: two insertion-ordered maps from Marker to FeaturePin and to
 * ScreenBoundsPin, both read by MarkerClickAction, plus a mutable feature field.
 */
package app.geomap.ui;

import com.allevan.maps.geomap.data.MapData;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedHashMap;

public final class PinRegistry {
    public MapData.Feature feature;
    public final LinkedHashMap<Marker, MapPin.FeaturePin> pinsByMarker = new LinkedHashMap();
    public final LinkedHashMap<Marker, MapPin.ScreenBoundsPin> pinsByFeature = new LinkedHashMap();
}
