/*
 * Reruns the deferred commands whenever the refresh trigger or the enabled state changes. It
 * executes them on service.context only while enabled, and clears service.job after each attempt.
 */
package app.deferredcommand

import com.allevan.core.deferredcommand.ConcreteDeferredCommandService
import enablement.EnabledStateSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal class DeferredCommandStarter(
    private val service: ConcreteDeferredCommandService,
    private val command: EnabledStateSource
) {

    operator suspend fun invoke() {
        val refreshFlow = service.refreshTrigger

        val enabledFlow = command.enabledState()

        // Pairing the two values lets distinctUntilChanged skip emissions where neither changed.
        // collectLatest cancels a run still in progress when a new pair arrives.
        combine(refreshFlow, enabledFlow) { refreshId, enabled -> refreshId to enabled }
            .distinctUntilChanged()
            .collectLatest { (_, enabled) ->
                try {
                    if (enabled) {
                        // The runner executes in the service's own context rather than the
                        // collector's.
                        withContext(service.context) {
                            DeferredCommandRunner(service).invoke()
                        }
                    }
                } finally {
                    // Released whether the run completed, failed or was skipped.
                    service.job?.cancel()
                    service.job = null
                }
            }
    }
}
