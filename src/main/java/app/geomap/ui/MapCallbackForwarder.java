package app.geomap.ui;

public final class MapCallbackForwarder implements w5.d_2 {

    public final dm.d_2 sink;

    public MapCallbackForwarder(dm.h_2 continuation) {
        this.sink = continuation;
    }

    @Override
    public final void a(w5.b_2 googleMap) {
        // Passes the ready map straight to the stored continuation.
        this.sink.n(googleMap);
    }
}
