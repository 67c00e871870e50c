/*
 * Holds the suspended state of GeoMapFragment.adaptCameraToLocation: the owning fragment, a saved
 * fragment and item, the label bits and the last resumed value. When k is called with a result, it
 * stores that result, sets the top bit of labelBits and calls adaptCameraToLocation again with
 * this object.
 */
package app.geomap.ui;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {791, 407}, m = "adaptCameraToLocation")
/* compiled from: GeoMapFragment.kt */
public final class AdaptCameraContinuation extends fm.c_2 {
    public int labelBits;
    public GeoMapFragment savedFragment;
    public Object savedItem;
    public Object result;
    public final GeoMapFragment this$0;

    public AdaptCameraContinuation(GeoMapFragment geoMapFragment, kotlin.coroutines.Continuation<? super AdaptCameraContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = geoMapFragment;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return GeoMapFragment.adaptCameraToLocation(this.this$0, this);
    }
}
