/*
 * Shows one full-width image that picks its light or dark variant, loads it without blocking,
 * labels it for accessibility and redirects when tapped. The caller drives it through bindWidget,
 * which clears the old image, starts the load and puts that load's Job into the caller's
 * deferredViews list. The string resolver is created lazily, on the first accessibility label it
 * must resolve.
 */
package com.allevan.lorroren.widgets.ui.fullwidthwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.n_2

import app.ui.binding.IconRowBinding

import lorroren.ui.ViewExtensionsKt.setThrottledClickListener

import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R

import images.setImageFrom

import kotlinx.coroutines.Job

import app.localization.StringResolver

import serialization.JsonEncodable

import app.di.app
import app.fullwidth.ServiceFactoryBlock
import support.imageLoadScope
import support.resolve

import util.isNight

class FullWidthImageWidgetLayout(context: Context) : RedirectingWidgetLayout<FullWidthImageWidgetParameters>(context, null, 0) {

    override val binding: IconRowBinding
    override val widgetCategory: String = "image_widget"

    override val verticalMargin: Int =
        resources.getDimensionPixelSize(R.dimen.widget_full_width_min_margin)

    /**
     * Casting the ServiceFactoryBlock to a factory function lets lazy create the resolver on the
     * first read of localizationService, not when the layout is built.
     */
    @Suppress("UNCHECKED_CAST")
    private val localizationLazy: Lazy<StringResolver> =
        lazy(ServiceFactoryBlock(app(), Unit, emptyArray()) as () -> StringResolver)

    private val localizationService
            get() = localizationLazy.value

    /**
     * The layout must be inflated into this view before bind runs, because bind looks up the child
     * views that inflation just attached.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.full_width_widget, this)
        binding = IconRowBinding.bind(this)
    }

    override fun getTitle(value: FullWidthImageWidgetParameters): String? {
        val widgetInfo = value as FullWidthImageWidgetParameters
        return widgetInfo.analytics.itemName
    }

    override fun bindWidget(
        value: FullWidthImageWidgetParameters,
        analyticsPrefix: String,
        fragmentManager: n_2,
        deferredViews: MutableList<Job>,
    ) {
        val widgetInfo = value as FullWidthImageWidgetParameters
        // Clearing the drawable first keeps the previous image from showing while the new one
        // loads.
        binding.fullWidthImageView.setImageDrawable(null)
        val isNight = isNight()
        // In night mode the dark variant is used when one is provided.
        val image = if (isNight) {
            widgetInfo.image.dark ?: widgetInfo.image.light
        } else {
            widgetInfo.image.light
        }

        deferredViews.add(
            binding.fullWidthImageView.setImageFrom(image, imageLoadScope(fragmentManager))
        )
        // With a label, the image is announced with the resolved text. Without one, the
        // description is cleared and the image is hidden, so a rebind keeps no stale label.
        widgetInfo.accessibilityLabel?.let {
            binding.fullWidthImageView.contentDescription = localizationService.resolve(it)
            binding.fullWidthImageView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } ?: run {
            binding.fullWidthImageView.contentDescription = null
            binding.fullWidthImageView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        // Taps are throttled with an interval of 1000 and go to the widget's onTap target.
        setThrottledClickListener(binding.root, 1000) {
            redirect(widgetInfo, analyticsPrefix, widgetInfo.onTap, fragmentManager)
        }
    }
}
