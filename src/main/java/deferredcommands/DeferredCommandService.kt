package deferredcommands

import com.allevan.core.deferredcommand.DeferredCommandState

/**
 * Keeps a command state for a later run; queued states run when the service is enabled and on
 * every resume.
 */
interface DeferredCommandService {
    suspend fun defer(state: DeferredCommandState)

    suspend fun enqueue(state: DeferredCommandState) = defer(state)
}
