// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK, not served).
// It keeps the bitmap a marker is drawn with, so a run can read it back.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
