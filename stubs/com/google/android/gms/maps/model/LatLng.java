// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps SDK, not served): a point in degrees.
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK's LatLng, this stub is not Parcelable, so it cannot be put in a Bundle or Intent.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Like the SDK: longitude wraps into [-180, 180), latitude is clamped to [-90, 90].
        if (-180.0d <= longitude && longitude < 180.0d) {
            this.longitude = longitude;
        } else {
            this.longitude = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        }
        this.latitude = Math.max(-90.0d, Math.min(90.0d, latitude));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) obj;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
