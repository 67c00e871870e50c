package geometry;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bounds helpers for the geo map camera.
 */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    /**
     * The smallest bounds that cover every point. An empty list fails, as LatLngBounds.Builder
     * does with no point included.
     */
    public static LatLngBounds boundsOf(List<LatLng> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }
}
