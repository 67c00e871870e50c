/*
 * Filters the map data's features down to the pins to show for a zoom level and an optional filter
 * state. Each invoke builds a fresh collector that holds the zoom and the predicate state, then
 * runs its body at once. The body never suspends and returns the matching features in their
 * original order. A feature passes when the filter accepts its tags and the zoom lies within its
 * zoom range, inclusive at both ends.
 */
package maps;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import support.Results;

@DebugMetadata(c = "com.allevan.maps.geomap.GeoMapViewModel$getMapPins$1", f = "GeoMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapPinsCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public int zoom;

    public FilteringPredicate.State predicate;
    public final MapData data;

    public MapPinsCollector(MapData mapData, Continuation<? super MapPinsCollector> continuation) {
        super(3, (Continuation) continuation);
        this.data = mapData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = ((Number) obj).intValue();
        FilteringPredicate.State filteringPredicateState = (FilteringPredicate.State) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call means one call's zoom and predicate never overwrite the fields
        // of the instance being invoked.
        MapPinsCollector mapPinsCollector = new MapPinsCollector(this.data, continuation);
        mapPinsCollector.zoom = iIntValue;
        mapPinsCollector.predicate = filteringPredicateState;
        return mapPinsCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwOnFailure(obj);
        int zoom = this.zoom;
        FilteringPredicate.State filteringPredicateState = this.predicate;
        Iterable<MapData.Feature> features = (Iterable) this.data.features;
        ArrayList list = new ArrayList<>();
        // Keep the pins that pass the active filter and whose zoom range contains the current zoom.
        for (Object item : features) {
            MapData.Feature feature = (MapData.Feature) item;
            Predicate<List<String>> filter;
            boolean matches;
            // A null state, or a state without a predicate, lets every feature pass the tag check.
            if (filteringPredicateState != null && (filter = filteringPredicateState.getPredicate()) != null) {
                matches = filter.test(feature.properties.tags);
            } else {
                matches = true;
            }
            MapData.ZoomLevel zoomLevel = feature.properties.zoomLevel;
            Integer max;
            int maxZoom;
            if (zoomLevel != null && (max = zoomLevel.max) != null) {
                maxZoom = max;
            } else {
                // A missing zoomLevel or bound leaves that side open; e.g. zoom 12 with min 10 and
                // no max gives 10 <= 12 <= Integer.MAX_VALUE, so the pin is kept, while min 13
                // would drop it.
                maxZoom = Integer.MAX_VALUE;
            }
            Integer min;
            int minZoom;
            if (zoomLevel != null && (min = zoomLevel.min) != null) {
                minZoom = min;
            } else {
                minZoom = Integer.MIN_VALUE;
            }
            if (matches && minZoom <= zoom && zoom <= maxZoom) {
                list.add(item);
            }
        }
        // The list holds the original feature objects, not copies.
        return list;
    }
}
