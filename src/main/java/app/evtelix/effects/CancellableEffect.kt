/*
 * Wraps a source rl.c so that each collection of its flow registers the collecting coroutine's Job
 * under cancellationId in the shared CancellablesContext registry. When cancelPrevious is set,
 * jobs already registered under that id are cancelled and their entry is removed first, so the
 * newest collection replaces the older ones.
 */
package app.evtelix.effects

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

class CancellableEffect<Action>(
    private val source: rl.c<Action>,
    private val cancellationId: Any?,
    private val cancelPrevious: Boolean
): rl.c<Action> {
    override fun b(): Flow<Action> {
        return source.b().onStart {
            // Registry of running jobs is shared, so every access goes through the mutex
            CancellablesContext.mutex.withLock {
                if (cancelPrevious) {
                    CancellablesContext.cancellableJobs[cancellationId]?.forEach {
                        it.cancel()
                    }
                    CancellablesContext.cancellableJobs.remove(cancellationId)
                }
                // onStart runs inside the collecting coroutine, so this is the Job that a later
                // effect with the same id will cancel.
                val currentJob = coroutineContext[Job]
                if (currentJob != null) {
                    // The entry is created on first use, and the set ignores a job that was
                    // already added.
                    val cancellables = CancellablesContext.cancellableJobs.getOrPut(cancellationId) { LinkedHashSet() }
                    cancellables.add(currentJob)
                }
            }
        }.cancellable()
    }
}
