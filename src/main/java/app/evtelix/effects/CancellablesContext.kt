package app.evtelix.effects

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * The running jobs of cancellable effects, by cancellation id. Shared by every store; access goes
 * through [mutex].
 */
object CancellablesContext {
    val mutex = Mutex()

    val cancellableJobs: MutableMap<Any?, MutableSet<Job>> = HashMap()
}
