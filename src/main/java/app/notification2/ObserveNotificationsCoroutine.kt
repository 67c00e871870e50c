/*
 * Keeps notifications current as permission state changes by wrapping the upstream in a flow whose
 * collector forwards only non-empty sets. For each forwarded set, the selected name's flow is
 * drained and then a sync runs.
 */
package app.notification2

import app.await.Await
import com.allevan.core.notification.repository.ConcreteNotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import permissions.PermissionManager

/**
 * Suspending lambda started by ConcreteNotificationRepository: reloads the notifications
 * for the selected name and syncs whenever PermissionManager.state emits a non-empty set.
 */
private class ObserveNotificationsCoroutine(
    private val repository: ConcreteNotificationRepository,
) {
    suspend operator fun invoke() {
        Await.collectEach(
            NotificationIdFlow(PermissionManager.state)
        ) { notificationIds: Set<String> ->
            val currentReferenceId = repository.selectedName.value
            // The emitted set itself is unused. The selected name is read fresh for each emission,
            // and sync runs only after the drain call returns.
            Await.drain(repository.flowFor(currentReferenceId))
            repository.sync()
        }
    }

    private class NotificationIdFlow(
        private val upstream: Flow<Set<String>>,
    ) : Flow<Set<String>> {

        override suspend fun collect(
            collector: FlowCollector<Set<String>>,
        ) {
            // Each collect builds a new filtering collector around the caller's collector, so
            // separate collections share no filter state.
            upstream.collect(NotificationIdCollector(collector))
        }
    }

    // Drops empty sets.
    private class NotificationIdCollector(
        private val downstream: FlowCollector<Set<String>>,
    ) : FlowCollector<Set<String>> {

        override suspend fun emit(value: Set<String>) {
            value
                .takeIf { it.isNotEmpty() }
                ?.let {
                    downstream.emit(it)
                }
        }
    }
}
