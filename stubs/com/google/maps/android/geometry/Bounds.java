// Stand-in for com.google.maps.android.geometry.Bounds (android-maps-utils, not served).
// Its fields are read under the short names of x9.a_2, which it extends.
package com.google.maps.android.geometry;

public class Bounds extends x9.a_2 {
    public Bounds(double minX, double maxX, double minY, double maxY) {
        super(minX, maxX, minY, maxY);
    }
}
