package remotestate

import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Follows the core configuration: each configuration that arrives becomes the remote-state
 * settings, and the current project's queued entries are then dispatched with it.
 */
internal class RemoteStateInitializer(private val dispatcher: CMSRemoteStateDispatcher) {

    suspend operator fun invoke() {
        dispatcher.configurationHolder.state.filterNotNull().collect { configuration ->
            // Assigned before launching, so the dispatch runs against the received settings.
            dispatcher.configurationLocal = configuration.remoteState
            dispatcher.coroutineScope.launch {
                DispatchRemoteState(dispatcher)()
            }
        }
    }
}
