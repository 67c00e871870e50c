package com.allevan.lorroren.navigation.route

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.n_2
import app.fragment.base.BottomSheetContainerFragment
import app.localization.StringResolver
import app.localstorage.LocalStorageResolver
import app.logging.LogWriter
import nl.AppReviewSettings
import app.support.info
import app.support.warn
import app.widgets2.LazyProvider
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import commands.CommandExecutor
import feature.layout.FeatureInitializerResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lorroren.navigation.NavigationController
import navigation.Navigator
import navigation.routing.RouteResolver

/**
 * Opens routes in the navigation controllers: Push and Present put the feature's fragment on the
 * nearest controller's stack, External opens the URL in another app, Execute runs the command.
 */
class NavigationRouterImpl(
    private val featureResolver: FeatureInitializerResolver,
    private val routeResolver: RouteResolver,
    private val commandExecutor: CommandExecutor,
    private val context: Context,
    private val rootState: StateFlow<*>,
    private val stringResolver: StringResolver,
    private val localStorage: LazyProvider<LocalStorageResolver>,
    private val scope: CoroutineScope,
    private val logger: LogWriter,
    private val appReviewSettings: AppReviewSettings,
) : NavigationRouter {

    override fun navigate(route: Route, from: Fragment) {
        scope.launch {
            logger.info("Navigate: $route")
            when (route) {
                is Route.Push -> pushFeature(route.feature, from)
                is Route.Present -> presentFeature(route.feature, from)
                is Route.External -> openExternal(route.url)
                is Route.Execute -> try {
                    commandExecutor.execute(route.command, from as? n_2 ?: return@launch)
                } catch (e: IllegalArgumentException) {
                    // a command nothing handles is only logged, as the tab bar logs a tab it can't make
                    logger.warn("Command ${route.command.key} unavailable: ${e.message}")
                }
            }
        }
    }

    override fun navigate(routeLink: String?, from: Fragment, params: Map<String, String>?) {
        if (routeLink == null) {
            return
        }
        val route = routeResolver.resolveRoute(routeLink, params ?: emptyMap())
        if (route == null) {
            logger.info("No route for link $routeLink")
            return
        }
        navigate(route, from)
    }

    override fun navigate(origin: FragmentActivity, featureInfo: FeatureInfo, requestCode: Int) {
        scope.launch {
            val controller = rootController() ?: return@launch
            controller.pushFragment(createFeature(featureInfo) as? n_2 ?: return@launch)
        }
    }

    override fun showAlert(
        title: String?,
        message: String?,
        buttonTitle: String?,
        okListener: (() -> Unit)?,
    ) {
        val activity = (rootState.value as? Fragment)?.activity ?: return
        scope.launch {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle ?: stringResolver.resolveOrKey("common.ok")) { _, _ ->
                    okListener?.invoke()
                }
                .show()
        }
    }

    override fun showAlertDialog(
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        onPositiveAction: () -> Unit,
        onNegativeAction: (() -> Unit)?,
        onCancellable: (() -> Unit)?,
        allowWhenStationary: Boolean,
    ) {
        val activity = (rootState.value as? Fragment)?.activity ?: return
        scope.launch {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton) { _, _ -> onPositiveAction() }
                .setNegativeButton(negativeButton) { _, _ -> onNegativeAction?.invoke() }
                .setCancelable(onCancellable != null)
                .setOnCancelListener { onCancellable?.invoke() }
                .show()
        }
    }

    private fun pushFeature(featureInfo: FeatureInfo, from: Fragment) {
        val controller = controllerOf(from) ?: rootController()
        if (controller == null) {
            logger.info("No navigation controller for ${featureInfo.key}")
            return
        }
        controller.pushFragment(createFeature(featureInfo) as? n_2 ?: return)
    }

    /** Presents the feature in a bottom sheet over the nearest controller. */
    private fun presentFeature(featureInfo: FeatureInfo, from: Fragment) {
        val controller = controllerOf(from) ?: rootController()
        if (controller == null) {
            logger.info("No navigation controller for ${featureInfo.key}")
            return
        }
        controller.presentFeature(BottomSheetContainerFragment(createFeature(featureInfo) ?: return))
    }

    /**
     * The feature's fragment; a feature that can't be made (no module knows its key, its params
     * can't be read or filled) is reported as unavailable, as the tab bar does.
     */
    private fun createFeature(featureInfo: FeatureInfo): Fragment? = try {
        featureResolver.createFragment(featureInfo)
    } catch (e: Throwable) {
        logger.warn("Feature ${featureInfo.key} unavailable: $e")
        showAlert(
            stringResolver.resolve("lorroRen.unavailable_feature.title"),
            stringResolver.resolve("lorroRen.unavailable_feature.message"),
        )
        null
    }

    private fun openExternal(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            logger.info("No app opens $url")
        }
    }

    /** The nearest navigation controller the fragment is shown in. */
    private fun controllerOf(fragment: Fragment): NavigationController<*>? {
        var current: Fragment? = fragment
        while (current != null) {
            if (current is NavigationController<*>) {
                return current
            }
            current = current.parentFragment
        }
        return null
    }

    private fun rootController(): NavigationController<*>? =
        (rootState.value ?: Navigator.currentFragment.value) as? NavigationController<*>
}
