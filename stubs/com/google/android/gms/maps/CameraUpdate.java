// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK, not served): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    /** NaN keeps the current zoom. */
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move, for a view of the given size in pixels. */
    public CameraPosition apply(CameraPosition current, int width, int height, float density) {
        // In the Maps SDK a CameraUpdate is opaque and the map works out the new camera; this stub
        // computes it itself.
        if (bounds == null) {
            return new CameraPosition(target, Float.isNaN(zoom) ? current.zoom : zoom);
        }
        int availableWidth = width - 2 * padding;
        int availableHeight = height - 2 * padding;
        if (availableWidth <= 0 || availableHeight <= 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double east = ProjectionDelegate.worldX(bounds.northeast);
        double west = ProjectionDelegate.worldX(bounds.southwest);
        double spanX = east >= west ? east - west : east + 1.0d - west;
        double spanY = ProjectionDelegate.worldY(bounds.southwest) - ProjectionDelegate.worldY(bounds.northeast);
        double base = ProjectionDelegate.worldSize(0.0f, density);
        double zoomX = spanX > 0 ? Math.log(availableWidth / (spanX * base)) / Math.log(2.0d) : 21.0d;
        double zoomY = spanY > 0 ? Math.log(availableHeight / (spanY * base)) / Math.log(2.0d) : 21.0d;
        float fitted = (float) Math.max(2.0d, Math.min(21.0d, Math.min(zoomX, zoomY)));
        return new CameraPosition(bounds.getCenter(), fitted);
    }
}
