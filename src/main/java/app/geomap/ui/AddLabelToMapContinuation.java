/*
 * Coroutine body that places one label pin on the map. It first drops every marker that
 * pinsByFeature maps to this label. Then, unless animated, it checks the label's screen bounds
 * against every point pin and every other label, and gives up on any overlap. Otherwise it adds a
 * marker at the label's position and records it in pinsByFeature. L builds a fresh copy through i
 * and runs k on it with Unit.
 */
package app.geomap.ui;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$addLabelToMap$2$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: GeoMapFragment.kt */
public final class AddLabelToMapContinuation extends fm.i_2 implements lm.p_2<Object, Object, Object> {
    public final boolean $animated;
    public final MapPin.ScreenBoundsPin $item;
    public final w5.b_2 $this_addLabelToMap;
    public final GeoMapFragment this$0;

    public AddLabelToMapContinuation(GeoMapFragment geoMapFragment, MapPin.ScreenBoundsPin screenBoundsPin, boolean animated, w5.b_2 googleMap, kotlin.coroutines.Continuation<? super AddLabelToMapContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = geoMapFragment;
        this.$item = screenBoundsPin;
        this.$animated = animated;
        this.$this_addLabelToMap = googleMap;
    }

    @Override
    public final Object L(Object coroutineScope, Object continuation) {
        // L never runs the receiver's own body: i copies the captured fragment, label, flag and
        // map into a new instance bound to the given continuation, and k runs on that copy.
        return ((AddLabelToMapContinuation) (Object) i((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).k(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AddLabelToMapContinuation(this.this$0, this.$item, this.$animated, this.$this_addLabelToMap, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b6.j0_2.B(obj);
        PinRegistry pinRegistry = this.this$0.pinRegistry;
        MapPin.ScreenBoundsPin screenBoundsPin = this.$item;
        pinRegistry.getClass();
        Intrinsics.checkNotNullParameter(screenBoundsPin, "item");
        // Matching keys go into a list first and are removed afterwards, so the map is not changed
        // while its key set is being walked; each matching marker gets a() before it leaves the
        // map.
        Iterable keySet = pinRegistry.pinsByFeature.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object key : keySet) {
            if (Intrinsics.areEqual(pinRegistry.pinsByFeature.get((y5.e_2) key), screenBoundsPin)) {
                arrayList.add(key);
            }
        }
        Iterator markerIterator = arrayList.iterator();
        while (markerIterator.hasNext()) {
            y5.e_2 marker = (y5.e_2) markerIterator.next();
            marker.a();
            pinRegistry.pinsByFeature.remove(marker);
        }
        PinRegistry pinRegistry2 = this.this$0.pinRegistry;
        boolean animated = this.$animated;
        com.google.android.gms.maps.GoogleMap googleMap = (com.google.android.gms.maps.GoogleMap) this.$this_addLabelToMap;
        // overlaps starts true and is cleared only when both loops run out of candidates, so any
        // break taken on a hit leaves it true.
        boolean overlaps = true;
        if (!animated) {
            // Skip the label when it would overlap a point marker or another label.
            pinRegistry2.getClass();
            Intrinsics.checkNotNullParameter(googleMap, "map");
            x9.a_2 bounds = screenBoundsPin.screenBounds(googleMap);
            Iterator pinIterator = pinRegistry2.pinsByMarker.values().iterator();
            while (true) {
                if (!pinIterator.hasNext()) {
                    // minus leaves out this label itself, so it never collides with its own
                    // bounds.
                    Iterator labelIterator = CollectionsKt.minus(pinRegistry2.pinsByFeature.values(), screenBoundsPin).iterator();
                    while (true) {
                        if (!labelIterator.hasNext()) {
                            overlaps = false;
                            break;
                        }
                        x9.a_2 otherBounds = ((MapPin.ScreenBoundsPin) labelIterator.next()).screenBounds(googleMap);
                        // The test is strict, so bounds that only touch count as apart: a 0 to c
                        // 10 against a 10 to c 20 fails 10 < 10 and does not overlap.
                        if (bounds.a < otherBounds.c && otherBounds.a < bounds.c && bounds.b < otherBounds.d && otherBounds.b < bounds.d) {
                            break;
                        }
                    }
                } else {
                    MapPin.FeaturePin featurePin = (MapPin.FeaturePin) pinIterator.next();
                    featurePin.getClass();
                    w5.e_2 projection = googleMap.a();
                    LatLng latLng = featurePin.position;
                    e5.m_2.h(latLng);
                    try {
                        Point point = (Point) l5.c_2.E0(projection.a.S(latLng));
                        // The point's box is centered on the Point obtained for its position,
                        // reaches half the bitmap width and height each way, and is then pulled in
                        // by 2 on every side. A 40 by 20 bitmap at (100, 50) gives left 82, right
                        // 118, top 42 and bottom 58.
                        Point point2 = new Point((point.x - (featurePin.bitmap.getWidth() / 2)) + 2, (point.y - (featurePin.bitmap.getHeight() / 2)) + 2);
                        Point point3 = new Point((point.x + (featurePin.bitmap.getWidth() / 2)) - 2, (point.y + (featurePin.bitmap.getHeight() / 2)) - 2);
                        double left = (double) point2.x;
                        double right = (double) point3.x;
                        double top = (double) point2.y;
                        double bottom = (double) point3.y;
                        // No overlap moves on to the next point pin; an overlap falls through to
                        // the break below with overlaps still true.
                        if (!(bounds.a < right && left < bounds.c && bounds.b < bottom && top < bounds.d)) {
                            continue;
                        }
                    } catch (RemoteException e) {
                        throw new y5.g_2(e);
                    }
                }
                break;
            }
            // A non-animated label that overlaps is not drawn at all, and because its earlier
            // markers were already removed above, it vanishes from the map.
            if (overlaps) {
                return Unit.INSTANCE;
            }
        }
        y5.f_2 markerOptions = new y5.f_2();
        markerOptions.x = this.$item.icon;
        LatLng latLng2 = this.$item.position;
        // A missing label position throws IllegalArgumentException, after the old markers have
        // already been cleared.
        if (latLng2 != null) {
            markerOptions.u = latLng2;
            markerOptions.y = 0.5f;
            markerOptions.z = 0.0f;
            googleMap.getClass();
            y5.e_2 marker2 = null;
            try {
                s5.j_2 addMarker = googleMap.a.N(markerOptions);
                if (addMarker != null) {
                    marker2 = new y5.e_2(addMarker);
                }
                // The new marker is recorded only when the map returned one, so a null result
                // leaves the label with no entry in pinsByFeature.
                if (marker2 != null) {
                    pinRegistry2.pinsByFeature.put(marker2, this.$item);
                }
                return Unit.INSTANCE;
            } catch (RemoteException e2) {
                throw new y5.g_2(e2);
            }
        } else {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
    }
}
