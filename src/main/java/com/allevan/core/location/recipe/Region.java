/*
 * Holds a circular region with each value stored twice, under id, location and radius and again
 * under a, c and d. The single constructor sets both copies, so they always agree. Regions compare
 * by id, radius and the centre's latitude and longitude; no other Location field plays a part.
 */
package com.allevan.core.location.recipe;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * A circular region: an id, its centre and its radius in metres. The regions code reads these as
 * a, c and d; the geofencing code reads them as id, location and radius.
 */
public final class Region {
    public final int id;
    public final Location location;
    public final float radius;
    public final int a;
    public final Location c;
    public final float d;

    public Region(int id, Location location, float radius) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.id = id;
        this.location = location;
        this.radius = radius;
        this.a = id;
        this.c = location;
        this.d = radius;
    }

    public static Region of(int id, double latitude, double longitude, float radius) {
        // The centre is a Location with only the provider name, latitude and longitude set.
        Location location = new Location("region");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return new Region(id, location, radius);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Region)) {
            return false;
        }
        Region other = (Region) obj;
        // Coordinates and radius compare with ==, so equal regions need exactly equal values.
        return id == other.id && radius == other.radius && location.getLatitude() == other.location.getLatitude()
                && location.getLongitude() == other.location.getLongitude();
    }

    @Override
    public int hashCode() {
        // Radius is left out of the hash, so regions that differ only in radius share a hash but
        // stay unequal.
        return (Integer.hashCode(id) * 31 + Double.hashCode(location.getLatitude())) * 31 + Double.hashCode(location.getLongitude());
    }

    @Override
    public String toString() {
        return "Region(id=" + id + ", latitude=" + location.getLatitude() + ", longitude=" + location.getLongitude() + ", radius=" + radius + ")";
    }
}
