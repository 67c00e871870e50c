/*
 * Keeps a set of deferred command states in local storage and signals readers through
 * refreshTrigger when that set should be re-read. Construction launches DeferredCommandStarter in
 * the given scope and registers for lifecycle callbacks. defer writes on the supplied context and
 * then signals; each resume also signals.
 */
package com.allevan.core.deferredcommand

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import deferredcommands.DeferredCommand
import app.deferredcommand.ElvetixSettings as DeferredCommandService
import app.deferredcommand.DeferredCommandStarter
import app.deferredcommand.DeferredCommandStorage
import injection.DiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.localstorage.LocalStorageResolver
import app.support.Logger2
import enablement.EnabledStateSource as CommandRunner
import java.util.UUID
import kotlin.coroutines.CoroutineContext

internal class ConcreteDeferredCommandService(
    commands: List<DeferredCommand>,
    internal val dependencies: LocalStorageResolver,
    internal val logger: Logger2,
    command: CommandRunner,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    internal val context: CoroutineContext,
) : DefaultLifecycleObserver, DeferredCommandService {

    internal var job: Job? = null

    /**
     * If two commands share a key, associateBy keeps the last one.
     */
    internal val commandsByKey = commands.associateBy { it.key }
    /**
     * Each signal sets a new random UUID because a StateFlow drops values equal to its current
     * one, so reusing a value would emit nothing.
     */
    internal val refreshTrigger: MutableStateFlow<UUID> = MutableStateFlow(UUID.randomUUID())

    init {
        scope.launch {
            DeferredCommandStarter(
                service = this@ConcreteDeferredCommandService,
                command = command
            )()
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override suspend fun defer(state: DeferredCommandState) {
        withContext(context) {
            // The stored set is read, copied, extended and written back whole. States are equal
            // only by id, so adding one already stored leaves the set unchanged.
            DeferredCommandStorage(dependencies)
                .states
                .get()
                .toMutableSet()
                .apply { add(state) }
                .let { DeferredCommandStorage(dependencies).states.set(it) }
        }
        // This runs after withContext returns, so readers are signalled only once the write is
        // done.
        refreshTrigger.value = UUID.randomUUID()
    }

    // Signal a refresh on every resume
    override fun onResume(owner: LifecycleOwner) {
        refreshTrigger.value = UUID.randomUUID()
    }
}
