// Stand-in for the Maps SDK's renderer side of a map (com.google.android.gms.maps.internal.IGoogleMapDelegate).
// Nothing is drawn: it keeps the camera, the markers, the my-location flag and the marker click
// listener that the code sets, and reports them back.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMapDelegate {
    public int width;
    public int height;
    public float density = 1.0f;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f);
    private final ArrayList<s5.j_2> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private GoogleMap.OnMarkerClickListener markerClickListener;

    /** addMarker: records the marker and returns its handle. */
    public s5.j_2 N(y5.f_2 options) throws RemoteException {
        s5.j_2 marker = new s5.j_2(this, options.u, options.x, options.y, options.z);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(s5.j_2 marker) {
        marker.removed = true;
        markers.remove(marker);
    }

    public List<s5.j_2> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public ProjectionDelegate getProjection() {
        return new ProjectionDelegate(camera, width, height, density);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, width, height, density);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on a marker, as the renderer would report it; returns what the listener answered. */
    public boolean clickMarker(s5.j_2 marker) {
        GoogleMap.OnMarkerClickListener listener = markerClickListener;
        return listener != null && listener.onMarkerClick(new Marker(marker));
    }
}
