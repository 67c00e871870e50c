package app.geomap.ui;

import dm.Continuation;
import w5.GoogleMap;
import w5.OnMapReadyCallback;

public final class MapReadyForwarder implements OnMapReadyCallback {
    public final Continuation continuation;

    public MapReadyForwarder(dm.h_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Resumes the suspended caller with the ready map; resume only once.
        this.continuation.resumeWith(googleMap);
    }
}
