/*
 * Shows an ad as a bordered image card and logs an ad impression each time it is bound. Border and
 * shadow colors are set once at construction, and the title and item id come from the analytics
 * part of the parameters. Each bind clears the old image, starts an async image load, wires tap
 * handling only when a route link is present, and then logs the impression.
 */
package com.allevan.lorroren.widgets.ui.cardadwidget

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.n_2
import analytics.AD_IMPRESSION
import analytics.event.EventName
import analytics.event.EventParameter
import analytics.itemId
import app.cardad.CardAdTapHandler
import app.cardad.CardAdTouchHandler
import colors.resolveColor
import app.localization.StringResolver
import app.support.AppUtils
import support.localize
import support.logMetrics
import app.support.imageDirectoryNamed
import kotlinx.coroutines.Job as BindResource
import app.ui.GestureTouchListener
import app.ui.applyOutlineShadowColor
import app.ui.binding.ImageCardBinding
import app.ui.setImageFrom
import com.allevan.lorroren.color.ColorRegistry
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import widgets.WidgetEventAnalytics
import java.util.LinkedHashMap

/**
 * Card ad widget layout, that shows an ad image and logs an impression each time it is bound
 *
 */
internal class CardAdWidgetLayout(
    context: Context,
) : RedirectingWidgetLayout<CardAdWidgetLayoutParameters>(context, null, 0) {

    private val category = "card_ad_widget"

    override val binding: ImageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(context), this)

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    /**
     * Resolved on first use, which is the first bind, not at construction.
     */
    private val localizationService: StringResolver by lazy {
        AppUtils.getApp().resolve<StringResolver>()
    }

    /**
     * Each color is looked up by theme key and falls back to the default scheme color; this runs
     * only once, so later theme changes do not recolor an existing card.
     */
    init {
        binding.cardView.strokeColor = resolveColor(
            AppUtils.getApp(),
            ColorRegistry.theme.scheme.colorKeys("border"),
            ColorScheme.defaultScheme().defaults.color
        )

        binding.cardView.applyOutlineShadowColor(
            resolveColor(
                AppUtils.getApp(),
                ColorRegistry.theme.scheme.colorKeys("shadow"),
                ColorScheme.defaultScheme().defaults.color
            )
        )
    }

    override val widgetCategory: String get() {
        return category
    }

    /**
     * The title is the analytics item name, not a localized label.
     */
    override fun getTitle(params: CardAdWidgetLayoutParameters): String {
        return params.analytics.itemName
    }

    override fun fillTrackingParams(
        trackingParams: LinkedHashMap<EventParameter, String>,
        params: CardAdWidgetLayoutParameters
    ) {
        // Adds the ad's item id to the shared tracking map under the itemId key.
        trackingParams[EventParameter.itemId] = params.analytics.itemId
    }

    override fun bindWidget(
        content: CardAdWidgetLayoutParameters,
        widgetId: String,
        fragment: n_2,
        resources: MutableList<BindResource>
    ) {
        // Cleared first so a rebound card does not show the previous ad's image while the new one
        // loads.
        binding.imageView.setImageDrawable(null)
        binding.imageView.contentDescription = localizationService.localize(
            content.accessibilityLabel
        )
        // The load Job goes into the caller's resource list so whoever owns that list can cancel
        // it.
        resources.add(
            binding.imageView.setImageFrom(
                media = content.imageName,
                imageDirectory = fragment.imageDirectoryNamed,
            )
        )

        // The tap handler receives the content, the widget id, the route link and the fragment.
        content.onTapRouteLink?.apply {
            setOnTouchListener(
                GestureTouchListener(
                    context,
                    CardAdTouchHandler(this@CardAdWidgetLayout),
                    CardAdTapHandler(
                        this@CardAdWidgetLayout,
                        content,
                        widgetId,
                        this,
                        fragment
                    )
                )
            )
        } ?: run {
            // No tap link: the card does not react to touches
            binding.root.setOnTouchListener(null)
        }

        // One impression is logged per bindWidget call, so every rebind counts as a new
        // impression.
        AppUtils.getApp().logMetrics(
            WidgetEventAnalytics(
                EventName.AD_IMPRESSION,
                content.buildTrackingParams(widgetId)
            )
        )
    }
}
