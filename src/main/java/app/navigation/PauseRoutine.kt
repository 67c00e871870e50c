/*
 * Starts a pause through the manager and suspends until its job completes, returning at once when
 * no pause job or job is produced.
 */
package app.navigation

import app.support.verbose
import kotlinx.coroutines.CoroutineScope

internal class PauseRoutine(private val manager: ConcreteSessionManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.logger.verbose("starting pause")

        manager.createPauseJob(false)?.job?.join()
        manager.logger.verbose("pause done")
    }
}
