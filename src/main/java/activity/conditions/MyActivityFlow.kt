/*
 * Maps each set of activity IDs from the upstream flow to whether it contains the configured
 * activity's ID, emitting one Boolean per set.
 */
package activity.conditions

import com.allevan.event.activity.conditions.IsInMyActivitiesCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyActivityFlow(
    private val upstream: Flow<Set<Long>>,
    private val activityData: IsInMyActivitiesCondition.MyActivityData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { activities ->
            collector.emit(activityData.activityId in activities)
        }
    }
}
