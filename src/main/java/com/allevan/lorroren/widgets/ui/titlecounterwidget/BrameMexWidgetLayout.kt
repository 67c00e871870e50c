/*
 * Inflates counter_widget, keeps its four views, and on each bind loads the icon, resolves the
 * title and clears the count before counting. The count is filled in later: a coroutine launched
 * on fragmentManager.imageDirectoryNamed computes it and sets the text. That job and the icon load
 * job are both added to the jobs list the caller passes in. A click on the content builds a
 * BrameMexClickHandler around this layout, the bind's data and key, and the parent fragment
 * manager.
 */
package com.allevan.lorroren.widgets.ui.titlecounterwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.bramemex.BrameMexClickHandler
import app.bramemex.BrameMexServiceGetter
import app.bramemex.ServiceResolver
import app.localization.StringResolver
import app.support.AppUtils2
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import com.allevan.lorroren.counter.CounterResolver
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.widgets.initializer.BrameMexWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.event.EventParameter
import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.route.Route
import navigation.routing.RouteResolver

/**
 * The counter widget: an icon, a title and the count of the counter named in the params (counted
 * through counterResolver, with no filter of its own); a tap opens its route link. The count stays
 * empty when no counter can be built for the params.
 */
class BrameMexWidgetLayout(
    context: Context,
    private val counterResolver: CounterResolver,
) : RedirectingWidgetLayout<BrameMexWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "counter_widget"
    /**
     * The binding's root is this layout itself, and the views are found by id in init instead of
     * through a generated binding.
     */
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    /**
     * Resolved lazily on first use through BrameMexServiceGetter.INSTANCE, cast to a provider of
     * StringResolver.
     */
    @Suppress("UNCHECKED_CAST")
    private val localizationService: StringResolver by lazy(BrameMexServiceGetter.INSTANCE as () -> StringResolver)
    private val content: android.view.View
    private val icon: ImageView
    private val title: TextView
    private val count: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.counter_widget, this)
        content = requireViewById(R.id.widgetContent)
        icon = requireViewById(R.id.widgetImage)
        title = requireViewById(R.id.widgetTitle)
        count = requireViewById(R.id.widgetCount)
    }

    /**
     * Here onTap is not nullable, so every counter widget yields an analytics item name.
     */
    override fun getTitle(data: BrameMexWidgetParameters): String = data.onTap.analytics.itemName

    override fun bindWidget(data: BrameMexWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        // Clears the old drawable first so a reused widget does not show the previous icon while
        // the new one loads.
        icon.setImageDrawable(null)
        jobs.add(icon.setImageFrom(data.icon, fragmentManager.imageDirectoryNamed))
        title.text = localizationService.resolveOrKey(data.title)
        // Cleared before counting so a count from an earlier bind never lingers; it stays empty if
        // resolve returns null or the count job has not finished.
        count.text = null
        val counter = counterResolver.resolve(data.counter.key, data.counter.params)
        if (counter != null) {
            jobs.add(fragmentManager.imageDirectoryNamed.launch {
                // The count call runs inside the launched coroutine, so the text is set only once
                // it returns; the predicate is an AND compound with an empty operand list.
                count.text = counter.count(FilteringPredicate.Compound(FilteringPredicate.Operator.AND, emptyList())).toString()
            })
        }
        // A new handler is built on every click, capturing this bind's data and key, so a rebind
        // replaces what a later click uses.
        content.setOnClickListener { BrameMexClickHandler(this, data, key, fragmentManager.parentFragmentManager).invoke(it) }
    }

    /**
     * Being lazy, this is resolved on its first read, through getRouteResolver, from the app's
     * ServiceResolver.
     */
    @Suppress("UNCHECKED_CAST")
    private val routeResolver: RouteResolver by lazy(ServiceResolver(AppUtils2.getApp(), Unit, emptyArray()) as () -> RouteResolver)

    /** The tracking parameters of a tap on the widget (see BrameMexClickHandler). */
    fun buildEventParameters(data: BrameMexWidgetParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Opens the route from the fragment the fragment manager shows. */
    fun navigateTo(route: Route, fragmentManager: FragmentManager) {
        // Delegates to the base class's navigate with the same route and fragment manager.
        navigate(route, fragmentManager)
    }

    companion object {
        /**
         * Exposed to Java as a static field with value 0.
         */
        @JvmField
        val DEFAULT_INDEX: Int = 0

        /**
         * Static accessor that gives code outside the class the private routeResolver; the first
         * call triggers its lazy resolution.
         */
        @JvmStatic
        fun getRouteResolver(layout: BrameMexWidgetLayout): RouteResolver = layout.routeResolver
    }
}
