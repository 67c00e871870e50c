package com.allevan.lorroren.widgets.ui.linkscollectionwidget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.get
import app.di.inject
import app.localization.StringResolver
import app.support.AppUtils2
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import colors.resolveColor
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.widgets.initializer.LinksCollectionWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import util.isNight

/**
 * An optional title over a row of links that scrolls sideways, each an icon (its dark variant in
 * night mode; tinted with the widget icon colour when it asks for it) over an optional text. A tap
 * logs the tap with the link's analytics name and opens its route link.
 */
class LinksCollectionWidgetLayout(context: Context) : RedirectingWidgetLayout<LinksCollectionWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "links_collection_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_links_collection_min_margin)

    private val localizationService: StringResolver by inject()
    private val title: TextView
    private val items: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.collection_widget, this)
        title = requireViewById(R.id.widgetTitle)
        items = requireViewById(R.id.widgetItems)
    }

    override fun getTitle(data: LinksCollectionWidgetParameters): String? = data.title

    override fun bindWidget(data: LinksCollectionWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        title.text = data.title?.let { localizationService.resolveOrKey(it) }
        title.isVisible = data.title != null
        items.removeAllViews()
        val iconSize = resources.getDimensionPixelSize(R.dimen.lorroren_label_image_size)
        val spacing = resources.getDimensionPixelSize(R.dimen.lorroren_collection_item_spacing)
        for (link in data.links) {
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val icon = AppCompatImageView(context)
            if (link.icon.shouldColor) {
                icon.setColorFilter(
                    resolveColor(AppUtils2.getApp(), Colors.colorScheme.colorsFor("icon"), ColorScheme.defaultScheme().fallback.value)
                )
            }
            cell.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            link.text?.let { text ->
                cell.addView(TextView(context).apply {
                    this.text = localizationService.resolveOrKey(text)
                    gravity = Gravity.CENTER_HORIZONTAL
                })
            }
            cell.contentDescription = link.text?.let { localizationService.resolveOrKey(it) }
            cell.setOnClickListener {
                redirectLink(data, key, link.onTap, fragmentManager, link.analytics.itemName)
            }
            items.addView(cell, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = spacing
            })
            val image = if (isNight()) link.icon.dark else link.icon.light
            jobs.add(icon.setImageFrom(image, fragmentManager.imageDirectoryNamed))
        }
    }

    /** Opens the route link from the fragment (without logging a tap). */
    fun openLink(fragment: Fragment, routeLink: String?) {
        get<NavigationRouter>().navigate(routeLink, fragment)
    }

    companion object {
        @JvmField
        val initMarker: Int = 0
    }
}
