/*
 * Runs each stored deferred command state through its matching command. It then replaces the whole
 * stored set with the states the commands returned, once per run.
 */
package app.deferredcommand

import app.support.Logger2
import com.allevan.core.deferredcommand.ConcreteDeferredCommandService
import com.allevan.core.deferredcommand.DeferredCommandState
import java.util.LinkedHashSet

internal class DeferredCommandRunner(private val service: ConcreteDeferredCommandService) {

    operator suspend fun invoke() {
        val states = DeferredCommandStorage(service.dependencies).states.get()
        val results = LinkedHashSet<DeferredCommandState>()

        for (state in states) {
            // States whose key has no registered command are skipped, so they are left out of the
            // saved set.
            val command = service.commandsByKey[state.key] ?: continue
            try {
                results.addAll(command.execute(state))
            } catch (e: Exception) {
                service.logger.log(
                    "DeferredCommand ${state.key} threw an exception: ${e.message}.",
                    e
                )
            }
        }
        DeferredCommandStorage(service.dependencies).states.set(results)
    }
}
