package app.notification2

import app.await.Await
import injection.DiHelper
import com.allevan.core.notification.repository.ConcreteNotificationRepository
import com.allevan.core.recipe.CoreConfiguration

/**
 * Suspending lambda started by ConcreteNotificationRepository: for every configuration
 * with notification channels, launches a reload for the selected name followed by a sync.
 */
private class InitNotificationCoroutine(
    private val repository: ConcreteNotificationRepository,
) {
    suspend operator fun invoke() {
        Await.collectEach(
            DiHelper.observe(repository.app.configSource, repository.configKey)
        ) { configuration: CoreConfiguration? ->
            configuration?.notifications?.channels?.let {
                // A reload starts only when the configuration and its channels are non-null. Other
                // emissions are skipped.
                DiHelper.start(
                    repository.scope,
                ) {
                    // The selected name is read when the launched block runs, not when the
                    // configuration arrives.
                    val currentReferenceId = repository.selectedName.value
                    Await.drain(repository.flowFor(currentReferenceId))
                    // Sync runs only after the reload flow is fully drained.
                    repository.sync()
                }
            }
        }
    }
}
