package remotestate

import com.allevan.core.remotestate.CMSRemoteStateDispatcher

/**
 * Sends the current project's queued entries (and the app-wide ones) now. Nothing happens while
 * there is no project or no core configuration.
 */
internal class DispatchRemoteState(private val dispatcher: CMSRemoteStateDispatcher) {

    suspend operator fun invoke() {
        val project = dispatcher.projectTagProvider.getIdentifier() ?: return
        dispatcher.configurationLocal = dispatcher.configurationHolder.state.value?.remoteState ?: return
        val projectDispatcher = synchronized(CMSRemoteStateDispatcher.Companion) { dispatcher.projectDispatchers[project] }
            ?: CMSRemoteStateDispatcher.createProjectDispatcher(dispatcher)
        projectDispatcher.dispatchRemoteState()
    }
}
