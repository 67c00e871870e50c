package com.allevan.lorroren.widgets.ui.redirectingwidget

import analytics.event.EventName
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2
import app.analytics.events.WidgetTapKt
import app.di.app
import app.di.inject
import app.support.AppUtils
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.widgets.ui.WidgetLayout
import kotlinx.coroutines.Job
import serialization.JsonEncodable
import widgets.WidgetEventAnalytics

/**
 * A widget that opens a route on tap. Every tap logs widget_collection/widget_tap with the widget's
 * category, its item name and the screen it sits on, then routes.
 */
abstract class RedirectingWidgetLayout<T : JsonEncodable<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetLayout<T>(context, attrs, defStyleAttr) {

    /** The item_category of the widget's analytics. */
    abstract val widgetCategory: String

    private val router: NavigationRouter by inject()

    abstract fun bindWidget(data: T, key: String, fragmentManager: n_2, jobs: MutableList<Job>)

    final override fun bind(data: T, key: String, fragment: n_2, jobs: MutableList<Job>) {
        bindWidget(data, key, fragment, jobs)
    }

    /** The item_name of the widget's analytics; null leaves it out. */
    open fun getTitle(data: T): String? = null

    /** Adds the widget kind's own parameters to the tracking map. */
    open fun fillTrackingParams(trackingParams: LinkedHashMap<EventParameter, String>, params: T) {
    }

    fun T.buildTrackingParams(key: String): LinkedHashMap<EventParameter, String> {
        val trackingParams = LinkedHashMap<EventParameter, String>()
        trackingParams[EventParameter("screen_name")] = key
        trackingParams[ItemEventParameters.getItemCategory(EventParameter.Companion)] = widgetCategory
        getTitle(this)?.let { trackingParams[ItemEventParameters.getItemName(EventParameter.Companion)] = it }
        fillTrackingParams(trackingParams, this)
        return trackingParams
    }

    fun analyticsParameters(data: T, key: String): LinkedHashMap<EventParameter, String> =
        data.buildTrackingParams(key)

    fun collectAnalytics(data: T, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Logs the tap, then opens the route (if any) from the fragment. */
    fun redirect(data: T, key: String, route: Route?, fragment: n_2) {
        logTap(data, key)
        route?.let { router.navigate(it, fragment) }
    }

    fun routeTo(fragment: n_2, routeLink: String?) {
        router.navigate(routeLink, fragment)
    }

    /** Opens the route from the fragment currently shown by the fragment manager. */
    fun navigate(route: Route, fragmentManager: FragmentManager) {
        val fragment = fragmentManager.primaryNavigationFragment ?: fragmentManager.fragments.lastOrNull() ?: return
        router.navigate(route, fragment)
    }

    /**
     * Logs the tap on the widget or one of its items (itemName, when given, as the item_name), then
     * opens the route link (if any) from the fragment.
     */
    fun redirectLink(data: T, key: String, routeLink: String?, fragment: n_2, itemName: String? = null) {
        AppUtils.logMetrics(app(), data.tapAnalytics(key, itemName))
        routeLink?.let { router.navigate(it, fragment) }
    }

    /** The widget_tap event of the widget, or of one of its items (itemName as its item_name). */
    fun T.tapAnalytics(key: String, itemName: String? = null): WidgetEventAnalytics {
        val trackingParams = buildTrackingParams(key)
        itemName?.let { trackingParams[ItemEventParameters.getItemName(EventParameter.Companion)] = it }
        return WidgetEventAnalytics(WidgetTapKt.widgetTapEvent(EventName.Companion), trackingParams)
    }

    private fun logTap(data: T, key: String) {
        AppUtils.logMetrics(app(), data.tapAnalytics(key))
    }

    companion object {
        @JvmField
        val VIEW_TYPE: Int = 0
    }
}
