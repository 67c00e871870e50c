package com.allevan.lorroren.navigation.route

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.allevan.lorroren.navigation.feature.info.FeatureInfo

/**
 * Opens routes: a route link (a name in the links configuration, with parameters), a [Route], or
 * a feature; also shows the app's alerts.
 */
interface NavigationRouter {

    /** Opens the route from the given fragment. */
    fun navigate(route: Route, from: Fragment)

    /** Resolves the route link with its parameters and opens it; an unknown link does nothing. */
    fun navigate(routeLink: String?, from: Fragment, params: Map<String, String>?)

    fun navigate(routeLink: String?, from: Fragment) = navigate(routeLink, from, null)

    /** Pushes the feature in the activity's root navigation controller. */
    fun navigate(origin: FragmentActivity, featureInfo: FeatureInfo, requestCode: Int)

    /** Opens the route; a missing route (a button that only has a route link) does nothing. */
    fun navigateToRoute(route: Route?, from: Fragment) {
        if (route != null) {
            navigate(route, from)
        }
    }

    fun process(route: Route, from: Fragment) = navigate(route, from)

    fun showAlert(
        title: String?,
        message: String?,
        buttonTitle: String? = null,
        okListener: (() -> Unit)? = null,
    )

    fun showDialog(title: String?, message: String?, positiveAction: () -> Unit) =
        showAlert(title, message, null, positiveAction)

    /**
     * A dialog with a positive and a negative button. With [onCancellable] the dialog can be
     * dismissed (back, or a tap outside it) and then runs it; without, only the buttons close it.
     * [allowWhenStationary] is taken for callers that pass it; dialogs are shown the same way
     * either way.
     */
    fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        onPositiveAction: () -> Unit,
        onNegativeAction: (() -> Unit)? = null,
        onCancellable: (() -> Unit)? = null,
        allowWhenStationary: Boolean = true,
    )

    /** Java callers' form of the route link navigation. */
    object Navigator {
        @JvmStatic
        fun navigate(router: NavigationRouter, routeLink: String?, from: Fragment) =
            router.navigate(routeLink, from, null)
    }

    /** Java callers' form of the default methods above. */
    object DefaultImpls {
        @JvmStatic
        fun navigate(router: NavigationRouter, routeLink: String?, from: Fragment) =
            router.navigate(routeLink, from, null)
    }
}
