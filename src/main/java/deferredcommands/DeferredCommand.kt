package deferredcommands

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * A command whose failed runs are kept and retried: [execute] returns the states to keep queued
 * (empty when the command is done or can never succeed).
 */
interface DeferredCommand {
    val key: DeferredCommandKey

    suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState>
}
