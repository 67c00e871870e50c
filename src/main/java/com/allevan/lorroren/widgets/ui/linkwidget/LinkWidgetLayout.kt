/*
 * Shows a localized title and turns a tap anywhere on the layout into a logged widget_tap followed
 * by navigation. The route comes from RouteResolver at tap time, and the base class's redirect
 * logs the event before opening it.
 */
package com.allevan.lorroren.widgets.ui.linkwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.inject
import app.localization.StringResolver
import com.allevan.lorroren.widgets.initializer.LinkWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import navigation.routing.RouteResolver

/**
 * A title that opens its route link on tap; the tap is logged first.
 */
class LinkWidgetLayout(
    context: Context,
    private val routeResolver: RouteResolver,
) : RedirectingWidgetLayout<LinkWidgetParameters>(context, null, 0) {

    /**
     * Becomes the item_category in the tap event, alongside screen_name from key and item_name
     * from analytics.itemName.
     */
    override val widgetCategory: String = "link_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_widget, this)
        title = requireViewById<TextView>(R.id.widgetText)
    }

    override fun getTitle(data: LinkWidgetParameters): String = data.analytics.itemName

    override fun bindWidget(data: LinkWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        title.text = localizationService.resolveOrKey(data.title)
        // The listener is set on the whole layout, not on the title view. resolveRoute runs on
        // each tap, and if it gives no route, redirect still logs the tap but opens nothing.
        setOnClickListener {
            redirect(data, key, routeResolver.resolveRoute(data.routeLink, null), fragmentManager)
        }
    }
}
