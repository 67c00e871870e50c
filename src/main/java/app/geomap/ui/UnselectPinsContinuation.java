/*
 * Saved state for the suspending GeoMapFragment.unselectPins: its fields keep the fragment, pin
 * state and feature across suspension points, and invokeSuspend re-enters unselectPins with this
 * object.
 */
package app.geomap.ui;

import com.allevan.maps.geomap.data.MapData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {791, 680, 681}, m = "unselectPins")
public final class UnselectPinsContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public GeoMapFragment fragment;
    public Object pinState;
    public MapData.Feature feature;
    public final GeoMapFragment host;

    public UnselectPinsContinuation(GeoMapFragment geoMapFragment, Continuation<? super UnselectPinsContinuation> continuation) {
        super((Continuation) continuation);
        this.host = geoMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit to mark a resume rather than a fresh call, while the other bits
        // of flags stay as they were.
        this.flags |= Integer.MIN_VALUE;
        return GeoMapFragment.unselectPins(this.host, this);
    }
}
