/*
 * Turns a flow of integer region sets into a flow of Booleans by testing each set against one
 * fixed region condition. It emits one result per input set, in the same order, with no
 * de-duplication. A repeated set therefore yields a repeated result.
 */
package app.location.config

import com.allevan.core.location.LocationRegionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegionConditionFlow(
    private val source: Flow<Set<Int>>,
    private val regionCondition: LocationRegionCondition,
    private val conditionData: LocationRegionCondition.LocationRegionConditionData
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RegionConditionCollector(collector, regionCondition, conditionData))
    }

    class RegionConditionCollector(
        private val collector: FlowCollector<Boolean>,
        private val regionCondition: LocationRegionCondition,
        private val conditionData: LocationRegionCondition.LocationRegionConditionData
    ) : FlowCollector<Set<Int>> {

        override suspend fun emit(value: Set<Int>) {
            // The same conditionData is applied to every set. Only the set emitted by the source
            // changes between calls.
            collector.emit(regionCondition.matchesRegion(conditionData, value))
        }
    }
}
