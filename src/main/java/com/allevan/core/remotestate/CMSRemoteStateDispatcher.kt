/*
 * Routes remote-state entries to one dispatcher per project, keyed by the current project tag, and
 * builds each one the first time an entry arrives for its tag. On construction it copies the
 * remote-state section of the current configuration, if there is one, and launches
 * RemoteStateInitializer in the given scope. When the lifecycle pauses, it launches
 * DispatchRemoteState in coroutineScope. Every per-project dispatcher wraps the same stored
 * app-level list from the "project" storage scope, while each one keeps its own project queues.
 * configurationLocal must be set before a project dispatcher is built, because building one reads
 * it.
 */
package com.allevan.core.remotestate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.allevan.core.recipe.CoreConfiguration
import core.recipe.CoreConfigurationHolder
import app.localstorage.CoreScope
import remotestate.DispatchRemoteState
import remotestate.RemoteStateInitializer
import remotestate.RemoteStateQueue
import remotestate.RemoteStateStore
import remotestate.RemoteStateDispatcher
import app.httpclient.Downloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.content.coroutines.NamedValues
import app.widgets2.LazyProvider
import app.auth.RequestSigner
import java.util.HashMap

class CMSRemoteStateDispatcher(
    private val httpClient: Downloader,
    private val json: Json,
    private val signatureGenerator: RequestSigner,
    internal val configurationHolder: CoreConfigurationHolder,
    internal val projectTagProvider: NamedValues,
    private val localStorageResolver: LazyProvider<LocalStorageResolver>,
    scope: CoroutineScope,
    internal val coroutineScope: CoroutineScope
) : RemoteStateDispatcher {

    internal val projectDispatchers = HashMap<String, ProjectRemoteStateDispatcher>()
    private val remoteStates: LocalStorageValue<List<RemoteStateEntry>> =
        RemoteStateStore(CoreScope(localStorageResolver.get().withProject("project").scope)).messages
    /**
     * Assigned only if a configuration exists at construction time; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var configurationLocal: CoreConfiguration.RemoteState

    init {
        configurationHolder.state.value?.let { configurationLocal = it.remoteState }
        scope.launch {
            RemoteStateInitializer(this@CMSRemoteStateDispatcher)()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun dispatchOnLifecyclePause() {
        coroutineScope.launch {
            coroutineScope.launch {
                DispatchRemoteState(this@CMSRemoteStateDispatcher)()
            }
        }
    }

    override fun submit(entry: RemoteStateEntry) {
        coroutineScope.launch {
            // If no project tag is available, the entry is dropped without any dispatch.
            projectTagProvider.getIdentifier()?.let { tag ->
                val dispatcher = synchronized(Companion) { projectDispatchers[tag] }
                    ?: createProjectDispatcher(this@CMSRemoteStateDispatcher)
                dispatcher.submit(entry)
            }
        }
    }

    internal companion object {
        // Submits and dispatches run on several threads at once: one dispatcher per project, so
        // the first one built is kept and handed to every later caller.
        @Synchronized
        fun createProjectDispatcher(
            dispatcher: CMSRemoteStateDispatcher
        ): ProjectRemoteStateDispatcher {
            // The early return inside the let returns the dispatcher that is already cached, so
            // nothing is built twice.
            dispatcher.projectTagProvider.getIdentifier()?.let { tag -> dispatcher.projectDispatchers[tag]?.let { return it } }
            val localStorageResolver = dispatcher.localStorageResolver.get()
            return ProjectRemoteStateDispatcher(
                localStorageResolver = localStorageResolver,
                projectTag = dispatcher.projectTagProvider.getIdentifier()
                    ?: error("Project tag must be set at this step"),
                httpClient = dispatcher.httpClient,
                json = dispatcher.json,
                signatureGenerator = dispatcher.signatureGenerator,
                configuration = dispatcher.configurationLocal,
                appQueue = RemoteStateQueue(
                    dispatcher.remoteStates
                ),
                scope = dispatcher.coroutineScope
            ).also { projectRemoteStateDispatcher ->
                dispatcher.projectTagProvider.getIdentifier()?.let { tag ->
                    dispatcher.projectDispatchers[tag] = projectRemoteStateDispatcher
                }
            }
        }
    }
}
