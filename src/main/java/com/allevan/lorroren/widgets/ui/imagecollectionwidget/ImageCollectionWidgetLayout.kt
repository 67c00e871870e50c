/*
 * Builds a horizontal RecyclerView once in init, with a spacing decoration between items. Each
 * bind then sets the optional title, works out the item width and attaches a fresh
 * ImageCollectionAdapter tied to the view lifecycle scope of the n_2. It maps every parameter item
 * to an ImageItem whose analytics come from the base class's tapAnalytics. Taps go through
 * ImageLinkOpenLambda. openLink routes without logging, and getItemSpacing exposes the private
 * lazy spacing to Java callers.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.get
import app.di.inject
import app.imagecollection.ImageColumnWidthProvider
import app.imagecollection.ImageItemSpacingProvider
import app.localization.StringResolver
import app.ui.SpacingItemDecoration
import app.ui.binding.RecyclerTextBinding
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

/**
 * An optional title over a row of images that scrolls sideways (ImageCollectionAdapter), each
 * with an optional label below it, as wide as the screen's columns (ImageColumnWidthProvider). A
 * tap on an image opens its route link, then logs the tap with the item's analytics name.
 */
internal class ImageCollectionWidgetLayout(context: Context) : RedirectingWidgetLayout<ImageCollectionWidgetParameters>(context, null, 0) {

    /**
     * Becomes the item_category in each image's tap analytics.
     */
    override val widgetCategory: String = "image_collection_widget"
    override val binding: RecyclerTextBinding
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    /**
     * The resolver is injected lazily. itemSpacing is computed only once, on first read.
     */
    private val localizationService: StringResolver by inject()
    /** The gap between images (see ImageItemSpacingProvider). */
    private val itemSpacing: Int by lazy { ImageItemSpacingProvider(context).invoke() as Int }

    init {
        LayoutInflater.from(context).inflate(R.layout.collection_widget, this)
        binding = RecyclerTextBinding(this, requireViewById(R.id.widgetItems), requireViewById(R.id.widgetTitle))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Added in init, not in bindWidget, so rebinding never stacks a second spacing decoration.
        // This line is also the first read of itemSpacing.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(itemSpacing))
    }

    /**
     * A null title leaves item_name out of the base tracking map, but each image's own item_name
     * replaces it in its tap analytics.
     */
    override fun getTitle(data: ImageCollectionWidgetParameters): String? = data.title

    override fun bindWidget(data: ImageCollectionWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        binding.titleText.text = data.title?.let { localizationService.resolveOrKey(it) }
        binding.titleText.isVisible = data.title != null
        // Computed again on every bind, so a bind after a size change picks up the new width.
        val itemWidth = ImageColumnWidthProvider(context, this).invoke() as Int
        @Suppress("UNCHECKED_CAST")
        val openLink = ImageLinkOpenLambda(this, fragmentManager) as (ImageCollectionAdapter.ImageItem) -> Unit
        // A new adapter on every bind, with image loads in the lifecycleScope of the n_2's view
        // lifecycle owner. Those loads are cancelled when that lifecycle is destroyed.
        val adapter = ImageCollectionAdapter(fragmentManager.viewLifecycleOwner.lifecycleScope, openLink, itemWidth)
        binding.recyclerView.adapter = adapter
        // Each image is tagged with its own item_name. For example, key "home" and an item whose
        // onTap analytics name is "photo_1" give screen_name "home", item_category
        // "image_collection_widget" and item_name "photo_1". A null label or accessibility name
        // stays null, so the adapter hides the label or keeps the image out of accessibility.
        adapter.submitList(data.items.map { item ->
            ImageCollectionAdapter.ImageItem(
                item.imageName,
                item.onTap.routeLink,
                data.tapAnalytics(key, item.onTap.analytics.itemName),
                item.label?.let { localizationService.resolveOrKey(it) },
                item.accessibilityName?.let { localizationService.resolveOrKey(it) },
            )
        })
    }

    /** Opens the route link from the fragment (without logging a tap). */
    fun openLink(fragment: Fragment, routeLink: String?) {
        // Routes the raw link through NavigationRouter without building or logging any tap event.
        get<NavigationRouter>().navigate(routeLink, fragment)
    }

    companion object {
        @JvmField
        val initMarker: Int = 0

        /**
         * The first call triggers ImageItemSpacingProvider if init has not already read the value.
         */
        @JvmStatic
        fun getItemSpacing(layout: ImageCollectionWidgetLayout): Int = layout.itemSpacing
    }
}
