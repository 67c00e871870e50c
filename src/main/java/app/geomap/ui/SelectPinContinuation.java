/*
 * Saved state for the suspending GeoMapFragment.selectPin: its fields keep the fragment, feature
 * and pin across suspension points, and invokeSuspend re-enters selectPin with this object on
 * resume.
 */
package app.geomap.ui;

import com.allevan.maps.geomap.data.MapData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {791, 673, 674}, m = "selectPin")
public final class SelectPinContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public GeoMapFragment fragment;
    public MapData.Feature feature;
    public Object pin;
    public final GeoMapFragment host;

    public SelectPinContinuation(GeoMapFragment geoMapFragment, Continuation<? super SelectPinContinuation> continuation) {
        super((Continuation) continuation);
        this.host = geoMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, and result holds the value just delivered;
        // because null goes in as the first argument, whatever selectPin needs must already sit in
        // the fields.
        this.flags |= Integer.MIN_VALUE;
        return GeoMapFragment.selectPin(null, this.host, this);
    }
}
