package app.main

import activitylifecycle.ActivityLifecycleObserver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.navigation.RouteNavigator
import app.notification2.PushTokenStore
import app.permissions2.ManifestPermissions
import navigation.Navigator as RootNavigator
import app.rootview.ScreenEventSource
import app.rootview.RootLayoutManager
import androidx.fragment.app.n_2
import app.support.AppUtils2
import app.di.get
import app.di.get as find
import app.di.inject
import app.ui.binding.ImageOverlayBinding
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.route.Route
import com.leap.punkrockbowling.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import navigation.routing.RouteResolver
import navigationstate.NavigationStateCache
import navigation.Navigator as DrawerState
import permissions.PermissionManager
import remotestate.RemoteStateSink
import kotlinx.serialization.json.Json

/**
 * Base class used to implement common behavior for the main Activity.
 */
abstract class BaseMainActivity : DelegatedAppCompatActivity(0) {

    companion object {
        /** The dynamic link redirection for Java callers; no intent gives null. */
        @JvmStatic
        suspend fun resolveDynamicLink(activity: BaseMainActivity, intent: Intent?): Boolean? =
            intent?.let { activity.resolveDynamicLink(it) }
    }

    abstract val layoutResId: Int

    @JvmField
    val loadingBinding: Lazy<ImageOverlayBinding> = lazy {
        ImageOverlayBinding.inflate(layoutInflater)
    }

    private val processingState: RouteNavigator by inject()

    val routeNavigator: RouteNavigator
        get() = processingState

    val rootLayoutManager: RootLayoutManager by inject()

    private val screenEventState: ScreenEventSource by inject()

    val navigationViewModel: MainViewModel by viewModels()

    private val toolbarState: RemoteStateSink by inject()

    private val drawerState: DrawerState by inject()

    private val pushState: PermissionManager by inject()

    private val scope: CoroutineScope = get(name = "singleThreadScope")

    private val lifecycleObserver: ActivityLifecycleObserver by inject()


    private val linkResolver: RouteResolver by inject()

    @JvmField
    val navigator: Lazy<RootNavigator> = inject()

    /**
     * Returns null when the intent carries no dynamic link; any failure is logged and also gives
     * null, never an exception.
     */
    private suspend fun resolveDynamicLink(intent: Intent): Boolean? =
        try {
            val uri = FirebaseDynamicLinks.getInstance().getDynamicLink(intent).asDeferred().await()?.link
            if (uri != null) {
                resolveRouteFromUri(uri)
            } else {
                null
            }
        } catch (ex: Throwable) {
            AppUtils2.app.logger().logError("Unable to redirect to Firebase dynamic link.", ex)

            null
        }

    /**
     * Gets possible controllers attached to the given fragment manager by recursively browsing through
     * it.
     *
     * @param fragmentManager the fragment manager to use.
     *
     * @return the list of findable controllers, or empty if not found.
     */
    private fun collectNavigationControllers(fragmentManager: FragmentManager): ArrayList<NavigationController<*>> {
        return try {
            // last() throws NoSuchElementException when no fragment here is a
            // NavigationController; the catch ends the recursion with an empty list.
            val controller = fragmentManager.fragments.last { fragment ->
                fragment is NavigationController<*>
            } as NavigationController<*>

            // Nested controllers are collected before this one is added, so the list runs from the
            // innermost controller out to the outermost.
            val subControllers = collectNavigationControllers(controller.nestedFragmentManager)

            subControllers.add(controller)

            subControllers
        } catch (ignored: NoSuchElementException) {
            arrayListOf()
        }
    }

    final override fun onBackPressed() {
        val dispatcher = RootNavigator.backPressedDispatcher

        // A null dispatcher gives null here, which falls to the else branch like false.
        when (dispatcher?.hasEnabledCallbacks()) {
            true -> dispatcher?.onBackPressed()

            else -> {
                val controllers = collectNavigationControllers(supportFragmentManager)

                // Because the list is innermost first, the deepest controller that still has back
                // stack entries is popped before any outer one.
                val controller = controllers.find { controller ->
                    controller.nestedFragmentManager.backStackEntryCount > 0
                }

                if (null != controller) {
                    controller.nestedFragmentManager.popBackStack()
                }

                else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved state bundle is only passed when the activity is being recreated.
        val causedByRecreation = (savedInstanceState != null)

        if (!causedByRecreation) {
            // Fresh start: cached navigation state is dropped
            get<NavigationStateCache>().clear()
        }

        val backStackListener = object : FragmentManager.OnBackStackChangedListener {

            override fun onBackStackChanged() {
                // On recreation the listener removes itself at the first back stack change; on a
                // fresh start it stays registered and does nothing.
                if (causedByRecreation) {
                    supportFragmentManager.removeOnBackStackChangedListener(this)
                }
            }
        }

        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // A recreated activity gets its root fragment back from the saved state: its attach
        // makes it the current root again.
        val onAttachListener = kotlin.jvm.internal.Ref.ObjectRef<androidx.fragment.app.FragmentOnAttachListener>()
        onAttachListener.element = BackStackListener(onAttachListener, causedByRecreation, this)
        supportFragmentManager.addFragmentOnAttachListener(onAttachListener.element)

        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            handleRedirectionIfAvailable(intent)
        }

        lifecycleScope.launch {
            RootLayoutSubscriptionCoroutine(this@BaseMainActivity)()
        }

        lifecycle.addObserver(toolbarState)

        lifecycle.addObserver(pushState)

        // Resolved eagerly so the instance exists from the start
        find<PushTokenStore>()
    }

    final override fun onPause() {
        super.onPause()

        scope.launch {
            processingState.resetNavigation()
        }
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Both -1 values are MATCH_PARENT; added after the content view, the overlay covers it and
        // starts hidden.
        addContentView(loadingBinding.value.root, ViewGroup.LayoutParams(-1, -1))

        loadingBinding.value.imageView.visibility = View.GONE
    }

    final override fun onResume() {
        super.onResume()

        scope.launch {
            processingState.restoreNavigation()
        }

        // Runs on every resume because permissions may change in system settings while the
        // activity is paused.
        pushState.saveDeniedPermissions(ManifestPermissions.getRequestedPermissions(this))

        drawerState.attach(supportFragmentManager, layoutResId)
    }

    final override fun onStart() {
        super.onStart()

        lifecycleObserver.register(this)
    }

    final override fun onStop() {
        // Unregisters before super.onStop, mirroring the register after super.onStart.
        lifecycleObserver.unregister(this)

        super.onStop()
    }

    /**
     * Shows the root fragment in the layout container: hides the loading overlay, replaces the
     * container's content with the fragment and makes it the primary navigation fragment.
     */
    fun showRootLayout(fragment: n_2) {
        loadingBinding.value.root.visibility = View.GONE

        supportFragmentManager.beginTransaction()
            .replace(layoutResId, fragment, null)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * Resolves possible data coming from an [Intent] to resolve redirection URIs or ids.
     */
    fun handleRedirectionIfAvailable(intent: Intent) {
        // A launch from history replays the old intent, so its redirect is not dispatched a second
        // time.
        if (0 != intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {

            // Tried in order, each step only if the previous yields null: onTap as a link string,
            // then onTap decoded as a JSON Route, then the intent data URI, then a Firebase
            // dynamic link.
            intent.extras?.getString("onTap")
                ?.let { linkResolver.resolveRoute(it, null) }
                ?.let { navigationViewModel.dispatcher.dispatchRoute(it) }

                ?: intent.extras
                    ?.let {
                        val route = try {
                            find<Json>().decodeFromString(
                                Route.serializer(),
                                it.getString("onTap").orEmpty(),
                            )
                        } catch (ex: Throwable) {
                            AppUtils2.app.logger().logFatal("Couldn't resolve route", ex)

                            null
                        }

                        route?.let { route ->
                            navigationViewModel.dispatcher.dispatchRoute(route)
                        }
                    }

                ?: resolveRouteFromUri(intent.data)

                ?: resolveDynamicLink(intent)
        }
    }

    /**
     * Attempts to resolve a Route from the given uri.
     *
     * @param uri the uri from which to resolve a route; its scheme is replaced by the deeplink scheme.
     *
     * @return the boolean indicating the result of the operation, or null if resolution (or
     *   finding) is not successful.
     */
    fun resolveRouteFromUri(uri: Uri?): Boolean? =
        uri
            ?.buildUpon()
            ?.scheme(this@BaseMainActivity.getString(R.string.deeplink_scheme))
            ?.toString()
            ?.let { linkResolver.resolveRoute(it, null) }
            ?.let { navigationViewModel.dispatcher.dispatchRoute(it) }
}
