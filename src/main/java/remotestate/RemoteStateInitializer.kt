package remotestate

import com.allevan.core.remotestate.CMSRemoteStateDispatcher
import flow.q0_2
import k5.y
import kotlinx.coroutines.launch
import t7.y0

internal suspend fun CMSRemoteStateDispatcher.initializeRemoteState() {
    q0_2(configurationHolder.stateFlow)
        .y0(projectTagProvider)
        .y { configuration ->
            this.configuration = configuration.remoteState
            // configuration is assigned before launching, so the dispatch runs against the newly
            // received remote state.
            coroutineScope.launch {
                // Falls back to a newly created dispatcher when the current project has none yet.
                val currentProject = projectTagProvider.get()
                // The project tag is read inside the coroutine, at dispatch time.
                val dispatcher = projectDispatchers[currentProject] ?: createProjectDispatcher()
                dispatcher.dispatch()
            }
        }
}
