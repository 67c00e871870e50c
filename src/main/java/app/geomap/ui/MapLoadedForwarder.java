package app.geomap.ui;

import dm.Continuation;
import w5.GoogleMap;
import w5.OnMapReadyCallback;

public final class MapLoadedForwarder implements OnMapReadyCallback {
    public final Continuation continuation;

    public MapLoadedForwarder(dm.h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Resumes the suspended caller with the map; a continuation resumes once.
        this.continuation.resumeWith(googleMap);
    }
}
