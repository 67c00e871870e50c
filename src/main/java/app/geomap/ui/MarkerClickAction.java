/*
 * Handles a marker tap as a coroutine body. It finds the pin behind the tapped marker in the
 * fragment's PinRegistry and logs an analytics tap event if the feature carries analytics. It then
 * hands a PinTapCoroutine for that feature to t7.a_2.W in the view lifecycle scope. It returns
 * TRUE when handled and null when the marker maps to no feature. invoke copies the fragment and
 * marker into a new instance via create before running it.
 */
package app.geomap.ui;

import metrics.MetricsLogger;
import com.allevan.maps.geomap.GeoMapLayoutData;
import com.allevan.maps.geomap.data.MapData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.maps.model.Marker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$onMarkerClick$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class MarkerClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoMapFragment fragment;
    public final Marker marker;

    public MarkerClickAction(GeoMapFragment geoMapFragment, Marker marker, Continuation<? super MarkerClickAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = geoMapFragment;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkerClickAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkerClickAction(this.fragment, this.marker, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b6.j0_2.B(obj);
        GeoMapFragment geoMapFragment = this.fragment;
        PinRegistry pinRegistry = geoMapFragment.pinRegistry;
        Marker marker = this.marker;
        Intrinsics.checkNotNullParameter(marker, "marker");
        // pinsByMarker is checked first and pinsByFeature, also keyed by Marker, is the fallback,
        // so a marker registered in either map resolves.
        MapPin pin = (MapPin.FeaturePin) pinRegistry.pinsByMarker.get(marker);
        if (pin == null) {
            pin = (MapPin) pinRegistry.pinsByFeature.get(marker);
        }
        MapData.Feature feature = pin != null ? pin.getFeature() : null;
        // An unknown marker ends here without logging or launching anything, and null rather than
        // TRUE is returned.
        if (feature == null) {
            return null;
        }
        MapData.Properties.Analytics analytics = feature.properties.analytics;
        // The event carries the analytics name, the numeric id converted to a string, and the
        // screen name from the layout data.
        if (analytics != null) {
            ((MetricsLogger) geoMapFragment.analyticsTracker.getValue()).log(new GeoPointTapEvent(analytics.name, String.valueOf(analytics.id), ((GeoMapLayoutData) geoMapFragment.getLayoutData()).analytics.screenName));
        }
        t7.a_2.W(LifecycleOwnerKt.getLifecycleScope(geoMapFragment.getViewLifecycleOwner()), null, 0, new PinTapCoroutine(feature, geoMapFragment, null), 3);
        return Boolean.TRUE;
    }
}
