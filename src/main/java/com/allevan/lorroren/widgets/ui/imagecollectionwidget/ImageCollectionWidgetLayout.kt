package com.allevan.lorroren.widgets.ui.imagecollectionwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import app.imagecollection.ImageItemSpacingProvider

/**
 * An optional title over a row of images that scrolls sideways, each with an optional label
 * below it. A tap on an image logs the tap with the item's analytics name and opens its route
 * link.
 */
internal class ImageCollectionWidgetLayout(context: Context) : RedirectingWidgetLayout<ImageCollectionWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "image_collection_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val title: TextView
    private val items: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.collection_widget, this)
        title = requireViewById(R.id.widgetTitle)
        items = requireViewById(R.id.widgetItems)
    }

    override fun getTitle(data: ImageCollectionWidgetParameters): String? = data.title

    override fun bindWidget(data: ImageCollectionWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        title.text = data.title?.let { localizationService.resolveOrKey(it) }
        title.isVisible = data.title != null
        items.removeAllViews()
        val width = resources.getDimensionPixelSize(R.dimen.lorroren_collection_item_width)
        val spacing = resources.getDimensionPixelSize(R.dimen.lorroren_collection_item_spacing)
        for (item in data.items) {
            val cell = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val image = AppCompatImageView(context).apply {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = item.accessibilityName?.let { localizationService.resolveOrKey(it) }
                if (item.accessibilityName == null) {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
            cell.addView(image, LinearLayout.LayoutParams(width, width))
            item.label?.let { label ->
                cell.addView(TextView(context).apply { text = localizationService.resolveOrKey(label) })
            }
            cell.setOnClickListener {
                redirectLink(data, key, item.onTap.routeLink, fragmentManager, item.onTap.analytics.itemName)
            }
            items.addView(cell, LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = spacing
            })
            jobs.add(image.setImageFrom(item.imageName, fragmentManager.imageDirectoryNamed))
        }
    }

    /** Opens the route link from the fragment (without logging a tap). */
    fun openLink(fragment: Fragment, routeLink: String?) {
        get<NavigationRouter>().navigate(routeLink, fragment)
    }

    /** The gap between images (see ImageItemSpacingProvider). */
    private val itemSpacing: Int by lazy { ImageItemSpacingProvider(context).invoke() as Int }

    companion object {
        @JvmField
        val initMarker: Int = 0

        @JvmStatic
        fun getItemSpacing(layout: ImageCollectionWidgetLayout): Int = layout.itemSpacing
    }
}
