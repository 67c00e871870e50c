/*
 * Contract for a store of regions that callers query by a provided id, remove by that id, refresh
 * inside a coroutine and replace as a whole. The loader that feeds it can be swapped.
 */
package app.location2;

import app.location.regions.RegionLoader;

import com.allevan.core.location.recipe.Region;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public interface RegionRepository {
    Flow query(long providedId, RegionQuery query);

    void remove(long providedId);

    /**
     * Returns Object so that an implementation can hand back the coroutine suspension marker.
     */
    Object refresh(ContinuationImpl continuation);

    void replaceAll(List<Region> regions, Function0<Unit> onCompletion);

    void setLoader(RegionLoader loader);

    // The same operations under the names GeofenceManager implements them by.
    Flow requestLocationUpdates(long clientId, regions.LocationUpdateListener listener);

    void removeLocationUpdates(long clientId);

    Object getLastLocation(ContinuationImpl continuation);

    void addGeofences(List<Region> regions, Function0<Unit> callback);

    void removeGeofences(callbacks.RemovalCallback removalCallback);
}
