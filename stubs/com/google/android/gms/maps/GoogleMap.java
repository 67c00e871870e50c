// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK, not served). No drawing: its
// delegate keeps the camera, markers and listeners set on it and reports them back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.GoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap extends w5.b_2 {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public GoogleMap(GoogleMapDelegate delegate) {
        super(delegate);
    }

    public Projection getProjection() {
        return a();
    }

    public void moveCamera(CameraUpdate update) {
        this.a.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        this.a.moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return this.a.getCameraPosition();
    }

    public boolean isMyLocationEnabled() {
        return this.a.isMyLocationEnabled();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.a.setMyLocationEnabled(enabled);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.a.setOnMarkerClickListener(listener);
    }

    /** The marker options are y5.f_2, the stand-in's MarkerOptions. */
    public Marker addMarker(y5.f_2 options) {
        try {
            return new Marker(this.a.N(options));
        } catch (android.os.RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /** Stand-in only: the markers now on the map. */
    public List<Marker> getMarkers() {
        ArrayList<Marker> result = new ArrayList<>();
        for (s5.j_2 marker : this.a.getMarkers()) {
            result.add(new Marker(marker));
        }
        return result;
    }
}
