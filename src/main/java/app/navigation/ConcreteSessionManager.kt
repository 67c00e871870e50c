package app.navigation

import app.content.coroutines.ContentCatalog
import app.content3.ContentInitializer
import app.di.get
import app.di.resolution.LazyInstance
import app.ota.OtaRequestFactory
import app.ota.processContent
import app.support.Logger2
import app.support.verbose
import androidx.lifecycle.withCreated
import com.allevan.core.content.manager.Content
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import content.source.ContentSource
import core.recipe.CoreConfigurationHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import navigation.Navigator

/**
 * The app session behind RouteNavigator. Restoring navigation (on start and on every resume)
 * initializes the content the first time and afterwards applies content that came in meanwhile,
 * then asks the OTA server for newer content in the background (processed now, applied on the next
 * restore); resetting navigation (on pause) starts a pause job that the next restore waits for.
 */
class ConcreteSessionManager(
    val configuration: CoreConfigurationHolder,
    val contentSource: ContentSource,
    val contentCatalog: ContentCatalog,
    val otaRequestFactory: LazyInstance<OtaRequestFactory>,
    val router: NavigationRouter,
    val scope: CoroutineScope,
    val logger: Logger2,
) : RouteNavigator {

    /** True until the content has been initialized once. */
    @JvmField
    var initializing = true

    /** The running pause job, cleared when it completes. */
    @JvmField
    var pendingJob: Job? = null

    /** The completion handle of the pending job, cleared when it completes. */
    @JvmField
    var pendingHandle: DisposableHandle? = null

    private val mutex = Mutex()

    /** Held by the running OTA check. */
    private val updates = Mutex()

    val contentInitializer: ContentInitializer
        get() = get()

    class PauseJob(val job: Job?)

    /**
     * Starts the pause job unless one is running (or, when [force] is set, always); returns the
     * job to wait for, or null when none exists.
     */
    fun createPauseJob(force: Boolean): PauseJob? {
        val running = pendingJob
        if (running != null && !force) {
            return PauseJob(running)
        }
        if (running == null && !force) {
            return null
        }
        val job = scope.launch {
            mutex.withLock {
                logger.verbose("Session paused")
            }
        }
        pendingJob = job
        job.invokeOnCompletion { ClearIOnCompletion(this).invoke(it) }
        pendingHandle = job.invokeOnCompletion { ClearHOnCompletion(this).invoke(it) }
        return PauseJob(job)
    }

    override suspend fun resetNavigation() {
        createPauseJob(true)
    }

    override suspend fun restoreNavigation() {
        PauseRoutine(this)(scope)
        mutex.withLock {
            ApplyContentRoutine(this)(scope)
        }
        checkForUpdates()
    }

    /**
     * Downloads and processes the newest OTA content, if there is one; failures are logged. Checks
     * run one at a time (restores come quickly after each other at start), so a later check finds
     * the content an earlier one installed instead of downloading it again.
     */
    fun checkForUpdates(): Job = scope.launch {
        updates.withLock {
            try {
                val ota = otaRequestFactory.get()
                ota.createDefaultRequest(null).firstOrNull()?.let { ota.processContent(it, true).collect() }
            } catch (e: Exception) {
                logger.verbose("OTA check failed: $e")
            }
        }
    }

    /** Navigates from the root fragment once it is attached (a deep link may come before it). */
    override suspend fun navigateToRoute(route: Route) {
        val from = Navigator.currentFragment.filterNotNull().first()
        from.lifecycle.withCreated { }
        router.navigate(route, from)
    }
}

/**
 * The content to apply: the one the catalog picks for the current project (the newest usable one,
 * unless one is forced), unless it is the one shown already (the snapshot), which is not applied again.
 */
internal val ContentCatalog.current: Content?
    get() = default?.takeUnless { it == snapshot.value }
