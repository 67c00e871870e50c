package app.notification2

import com.allevan.core.notification.repository.ConcreteNotificationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

/**
 * Retry predicate of ConcreteNotificationRepository's exponential backoff: on an Exception
 * and fewer than 8 attempts it waits and doubles the delay, otherwise it resets the delay
 * and stops retrying.
 */
internal class BackoffCoroutine(
    private val repository: ConcreteNotificationRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        failure: Throwable,
        attempt: Long,
    ): Boolean {
        // Errors and other non-Exception throwables stop at once. Exceptions retry only while
        // attempt is below 8.
        if (failure is Exception && attempt < 8) {
            delay(repository.retryDelay)
            // The delay lives on the repository. From 1000 ms the waits run 1000, 2000, 4000 ms.
            repository.retryDelay = repository.retryDelay * 2
            return true
        } else {
            // This resets to 1000 ms so the next failure run starts from the base delay.
            repository.retryDelay = 1.seconds.inWholeMilliseconds
            return false
        }
    }
}
