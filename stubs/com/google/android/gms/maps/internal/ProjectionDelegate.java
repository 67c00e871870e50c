// Stand-in for the Maps SDK's projection (com.google.android.gms.maps.internal.IProjectionDelegate):
// Web Mercator from the camera at the time it was taken, with the camera target at the view's centre.
package com.google.android.gms.maps.internal;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class ProjectionDelegate {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    public ProjectionDelegate(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** toScreenLocation: the wrapped android.graphics.Point of a position, in view pixels. */
    public IObjectWrapper S(LatLng latLng) throws RemoteException {
        double worldSize = worldSize(camera.zoom, density);
        double x = (worldX(latLng) - worldX(camera.target)) * worldSize + width / 2.0d;
        double y = (worldY(latLng) - worldY(camera.target)) * worldSize + height / 2.0d;
        return ObjectWrapper.wrap(new Point((int) Math.round(x), (int) Math.round(y)));
    }

    public static double worldSize(float zoom, float density) {
        return 256.0d * density * Math.pow(2.0d, zoom);
    }

    /** The position's x on a world of size 1. */
    public static double worldX(LatLng latLng) {
        return (latLng.longitude + 180.0d) / 360.0d;
    }

    /** The position's y on a world of size 1 (0 at the top). */
    public static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        sin = Math.max(-0.9999d, Math.min(0.9999d, sin));
        return 0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI);
    }
}
