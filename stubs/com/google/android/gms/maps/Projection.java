// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK, not served).
// a = its projection delegate (a.S = toScreenLocation); w5.e_2 is its short name.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ProjectionDelegate;

public class Projection {
    public final ProjectionDelegate a;

    public Projection(ProjectionDelegate delegate) {
        this.a = delegate;
    }
}
