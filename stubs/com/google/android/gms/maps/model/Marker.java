// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK, not served).
// A handle on a marker the map keeps; two handles on one marker are equal, as in the SDK.
package com.google.android.gms.maps.model;

import s5.j_2;

public class Marker {
    public final j_2 delegate;

    public Marker(j_2 delegate) {
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }

    public LatLng getPosition() {
        return delegate.position;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Marker && ((Marker) obj).delegate == delegate;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(delegate);
    }
}
