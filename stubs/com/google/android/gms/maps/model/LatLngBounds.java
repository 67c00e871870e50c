// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Maps SDK, not served).
package com.google.android.gms.maps.model;

/**
 * Unlike the SDK's class, this stub is not Parcelable and has no toString, including or static
 * builder(), so printing one gives only Object's default form.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude (" + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        // A box may cross the antimeridian, when its west edge is east of its east edge.
        if (southwest.longitude <= northeast.longitude) {
            return southwest.longitude <= point.longitude && point.longitude <= northeast.longitude;
        }
        return southwest.longitude <= point.longitude || point.longitude <= northeast.longitude;
    }

    public LatLng getCenter() {
        double east = northeast.longitude;
        if (southwest.longitude > east) {
            east += 360.0d;
        }
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0d, (southwest.longitude + east) / 2.0d);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LatLngBounds && southwest.equals(((LatLngBounds) obj).southwest) && northeast.equals(((LatLngBounds) obj).northeast);
    }

    @Override
    public int hashCode() {
        return southwest.hashCode() * 31 + northeast.hashCode();
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!containsLongitude(lng)) {
                // Grow towards the side that adds the smaller span.
                if (((west - lng) + 360.0d) % 360.0d < ((lng - east) + 360.0d) % 360.0d) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        private boolean containsLongitude(double lng) {
            return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
