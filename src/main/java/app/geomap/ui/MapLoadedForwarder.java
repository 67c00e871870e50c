/*
 * Bridges the map-ready callback into a suspended coroutine by resuming the continuation given at
 * construction with the ready GoogleMap as its result.
 */
package app.geomap.ui;

import kotlin.coroutines.Continuation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapLoadedForwarder implements OnMapReadyCallback {
    public final Continuation continuation;

    public MapLoadedForwarder(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.continuation.resumeWith(googleMap);
    }
}
