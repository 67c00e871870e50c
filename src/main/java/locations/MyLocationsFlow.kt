package locations

import com.allevan.maps.common.IsInMyLocationsCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether the condition's location is among My Locations: one value now, then one on every change
 * of the answer.
 */
class MyLocationsFlow(
    private val ids: Flow<Set<String>>,
    private val parameter: IsInMyLocationsCondition.MyLocationData,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        ids.map { parameter.locationId in it }
            .distinctUntilChanged()
            .collect(collector)
    }
}
