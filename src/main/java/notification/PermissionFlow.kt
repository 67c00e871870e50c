/*
 * Turns a stream of authorization statuses into a stream of booleans by emitting the condition
 * check's result for each upstream status, in order.
 */
package notification

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import permissions.AuthorizationStatus

class PermissionFlow(
    private val upstream: Flow<AuthorizationStatus>,
    private val conditionData: NotificationPermissionCondition.NotificationPermissionConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a separate collection of the upstream.
        upstream.collect { status ->
            collector.emit(conditionData.check(status))
        }
    }
}
