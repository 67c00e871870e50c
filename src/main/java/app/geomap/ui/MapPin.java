/*
 * Models a map marker for one feature. Each pin keeps the feature, its bitmap, a BitmapDescriptor
 * made from that bitmap and the feature's geometry as a LatLng, all fixed at construction.
 * FeaturePin is the plain variant. ScreenBoundsPin adds a vertical offset and can compute the
 * bitmap's pixel rectangle on the current map projection. In both, equality and hashing use the
 * feature alone.
 */
package app.geomap.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.allevan.maps.geomap.data.MapData;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.maps.android.geometry.Bounds;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapPin {
    public abstract MapData.Feature getFeature();

    public static final class FeaturePin extends MapPin {
        public final MapData.Feature feature;
        public final Bitmap bitmap;
        public final BitmapDescriptor icon;
        public final LatLng position;

        /**
         * No explicit null check here, so a null feature fails when feature.geometry is read.
         */
        public FeaturePin(MapData.Feature feature, Bitmap bitmap) {
            this.feature = feature;
            this.bitmap = bitmap;
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            this.position = feature.geometry.toLatLng();
        }

        @Override
        public MapData.Feature getFeature() {
            return this.feature;
        }

        @Override
        public boolean equals(Object obj) {
            // Two pins for the same feature are equal even with different bitmaps, such as a
            // selected and an unselected rendering, so they replace each other as map keys or set
            // members.
            FeaturePin featurePin = obj instanceof FeaturePin ? (FeaturePin) obj : null;
            return Intrinsics.areEqual(featurePin != null ? featurePin.feature : null, this.feature);
        }

        @Override
        public int hashCode() {
            return this.feature.hashCode();
        }
    }

    public static final class ScreenBoundsPin extends MapPin {
        public final MapData.Feature feature;
        public final Bitmap bitmap;
        public final int yOffset;
        public final BitmapDescriptor icon;
        public final LatLng position;

        public ScreenBoundsPin(MapData.Feature feature, Bitmap bitmap, int i) {
            Intrinsics.checkNotNullParameter(feature, "feature");
            this.feature = feature;
            this.bitmap = bitmap;
            this.yOffset = i;
            this.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            this.position = feature.geometry.toLatLng();
        }

        @Override
        public MapData.Feature getFeature() {
            return this.feature;
        }

        /**
         * Returns a pixel rectangle centred horizontally on the pin's screen point and running
         * from point.y + yOffset to point.y + bitmap height. Example: point (100, 200), a 40x60
         * bitmap and yOffset -60 give x from 80 to 120 and y from 140 to 260.
         */
        public final Bounds screenBounds(GoogleMap googleMap) {
            Projection projection = googleMap.getProjection();
            LatLng latLng = this.position;
            Preconditions.checkNotNull(latLng);
            Point point;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                point = (Point) ObjectWrapper.unwrap(projection.a.S(latLng));
            } catch (RemoteException e1) {
                throw new RuntimeRemoteException(e1);
            }
            // Half the width uses integer division, so an odd width of 41 gives 20 on each side
            // and a box 40 pixels wide.
            Point point2 = new Point(point.x - (this.bitmap.getWidth() / 2), point.y + this.yOffset);
            Point point3 = new Point((this.bitmap.getWidth() / 2) + point.x, this.bitmap.getHeight() + point.y);
            return new Bounds(point2.x, point3.x, point2.y, point3.y);
        }

        @Override
        public boolean equals(Object obj) {
            ScreenBoundsPin screenBoundsPin = obj instanceof ScreenBoundsPin ? (ScreenBoundsPin) obj : null;
            return Intrinsics.areEqual(screenBoundsPin != null ? screenBoundsPin.feature : null, this.feature);
        }

        @Override
        public int hashCode() {
            return this.feature.hashCode();
        }
    }
}
