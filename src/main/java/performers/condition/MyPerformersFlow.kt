/*
 * Turns each string set from the upstream flow into one Boolean emission telling whether the set
 * contains the condition data's performer id.
 */
package performers.condition

import com.allevan.event.performers.conditions.IsInMyPerformersCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyPerformersFlow(
    private val upstream: Flow<Set<String>>,
    private val data: IsInMyPerformersCondition.MyPerformersData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect { set -> collector.emit(data.performerId in set) }
}
