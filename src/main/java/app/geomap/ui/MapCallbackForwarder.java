/*
 * Hands the map given to a() to the stored continuation, resuming the caller that was suspended
 * while waiting for that map.
 */
package app.geomap.ui;

public final class MapCallbackForwarder implements w5.d_2 {

    public final kotlin.coroutines.Continuation sink;

    public MapCallbackForwarder(kotlin.coroutines.SafeContinuation continuation) {
        this.sink = continuation;
    }

    @Override
    public final void a(w5.b_2 googleMap) {
        this.sink.resumeWith(googleMap);
    }
}
