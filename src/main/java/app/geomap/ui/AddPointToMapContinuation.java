/*
 * Coroutine body that places one point pin for a map feature. It drops every marker that
 * pinsByMarker maps to the same pin, then adds a marker with the pin's icon at the feature's
 * location and records the new marker in pinsByMarker. Unlike the label path, it runs no overlap
 * check. L builds a fresh copy through i and runs k on it with Unit.
 */
package app.geomap.ui;

import android.os.RemoteException;

import com.allevan.maps.geomap.data.MapData;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$addPointToMap$2$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: GeoMapFragment.kt */
public final class AddPointToMapContinuation extends fm.i_2 implements lm.p_2<Object, Object, Object> {
    public final MapData.Feature $feature;
    public final MapPin.FeaturePin $item;
    public final w5.b_2 $this_addPointToMap;
    public final GeoMapFragment this$0;

    public AddPointToMapContinuation(GeoMapFragment geoMapFragment, MapPin.FeaturePin featurePin, MapData.Feature feature, w5.b_2 googleMap, kotlin.coroutines.Continuation<? super AddPointToMapContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = geoMapFragment;
        this.$item = featurePin;
        this.$feature = feature;
        this.$this_addPointToMap = googleMap;
    }

    @Override
    public final Object L(Object coroutineScope, Object continuation) {
        return ((AddPointToMapContinuation) (Object) i((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AddPointToMapContinuation(this.this$0, this.$item, this.$feature, this.$this_addPointToMap, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b6.j0_2.B(obj);
        PinRegistry pinRegistry = this.this$0.pinRegistry;
        MapPin.FeaturePin featurePin = this.$item;
        pinRegistry.getClass();
        Intrinsics.checkNotNullParameter(featurePin, "item");
        // Keys are gathered into a list before any removal, so pinsByMarker is not changed while
        // its key set is walked; each matching marker gets a() before it leaves the map.
        Iterable keySet = pinRegistry.pinsByMarker.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object key : keySet) {
            if (Intrinsics.areEqual(pinRegistry.pinsByMarker.get((y5.e_2) key), featurePin)) {
                arrayList.add(key);
            }
        }
        Iterator markerIterator = arrayList.iterator();
        while (markerIterator.hasNext()) {
            y5.e_2 marker = (y5.e_2) markerIterator.next();
            marker.a();
            pinRegistry.pinsByMarker.remove(marker);
        }
        y5.f_2 markerOptions = new y5.f_2();
        markerOptions.x = this.$item.icon;
        // The position comes from the feature's location rather than from the pin; y and z are
        // both 0.5 here, while the label path sets z to 0.
        markerOptions.u = this.$feature.location.toLatLng();
        markerOptions.y = 0.5f;
        markerOptions.z = 0.5f;
        w5.b_2 googleMap = this.$this_addPointToMap;
        googleMap.getClass();
        y5.e_2 marker2 = null;
        try {
            s5.j_2 addMarker = googleMap.a.N(markerOptions);
            if (addMarker != null) {
                marker2 = new y5.e_2(addMarker);
            }
            // Only a non-null marker returned by the map is recorded; a RemoteException from the
            // map call is rethrown wrapped in y5.g_2.
            if (marker2 != null) {
                this.this$0.pinRegistry.pinsByMarker.put(marker2, this.$item);
            }
            return Unit.INSTANCE;
        } catch (RemoteException e) {
            throw new y5.g_2(e);
        }
    }
}
