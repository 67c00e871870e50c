/*
 * Coroutine body that builds a two-element array of the DEFAULT filtering mode and a map from that
 * mode to the screen's filtering info, then passes the array to b6.z_2.a0. invoke first makes a
 * fresh instance via create and then runs invokeSuspend with Unit, so each call gets its own
 * instance bound to the same fragment. The fragment's own filteringInfo takes precedence, and the
 * layout data's is the fallback.
 */
package app.geomap.ui;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.maps.geomap.GeoMapLayoutData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment$viewModel$2$1", f = "GeoMapFragment.kt", l = {}, m = "invokeSuspend")
public final class FilteringModeProvider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GeoMapFragment fragment;

    public FilteringModeProvider(GeoMapFragment geoMapFragment, Continuation<? super FilteringModeProvider> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = geoMapFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilteringModeProvider) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the fragment reference moves into the new instance, so no other state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new FilteringModeProvider(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b6.j0_2.B(obj);
        // Holds the mode followed by its filters map
        Object[] modeAndFilters = new Object[2];
        FilteringHandler.Mode mode = (FilteringHandler.Mode) (modeAndFilters[0] = FilteringHandler.Mode.DEFAULT);
        KProperty<Object>[] kPropertyArr = GeoMapFragment.$$delegatedProperties;
        GeoMapFragment geoMapFragment = this.fragment;
        Map map = new LinkedHashMap<>();
        FilteringInfo filteringInfo = geoMapFragment.filteringInfo;
        if (filteringInfo == null) {
            filteringInfo = ((GeoMapLayoutData) geoMapFragment.getLayoutData()).filteringInfo;
        }
        // If neither source has filtering info, the DEFAULT key is absent and consumers get an
        // empty map rather than a null value.
        if (filteringInfo != null) {
            map.put(mode, filteringInfo);
        }
        modeAndFilters[1] = map;
        return b6.z_2.a0(modeAndFilters);
    }
}
