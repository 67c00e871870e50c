/*
 * Resumes the continuation passed in with the GoogleMap once the map reports ready; unlike
 * MapLoadedForwarder, it accepts any Continuation.
 */
package app.geomap.ui;

import kotlin.coroutines.Continuation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyForwarder implements OnMapReadyCallback {
    public final Continuation continuation;

    public MapReadyForwarder(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.continuation.resumeWith(googleMap);
    }
}
