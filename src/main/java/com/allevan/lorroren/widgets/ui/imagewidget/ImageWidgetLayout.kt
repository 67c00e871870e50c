/*
 * Shows one image as a card widget. On construction the card's stroke and outline shadow are
 * tinted from the current color scheme. bindWidget picks the light or dark image and starts
 * loading it, adding the load Job to the caller's list. It then sets accessibility from an
 * optional label and attaches a tap gesture that calls the inherited redirect when a route is
 * present. getTitle supplies the analytics item name.
 */
package com.allevan.lorroren.widgets.ui.imagewidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.n_2
import colors.resolveColor
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import app.di.inject as serviceFactory
import injection.DiHelper
import app.ui.GestureTouchListener
import app.ui.applyOutlineShadowColor
import app.ui.setImageFrom
import app.ui.binding.ImageCardBinding
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

open class ImageWidgetLayout @JvmOverloads constructor(
    context: Context,
) : RedirectingWidgetLayout<ImageWidgetParameters>(context, null, 0) {

    override val widgetCategory = "image_widget"
    override val binding: ImageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(context), this)
    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by serviceFactory<StringResolver>()

    final override fun getTitle(data: ImageWidgetParameters): String {
        data as ImageWidgetParameters
        return data.analytics.itemName
    }

    /**
     * Each color is looked up by its scheme key, "border" or "shadow", with the default scheme's
     * fallback value passed as the alternative.
     */
    init {
        val colorScheme = Colors.colorScheme
        binding.cardView.strokeColor = resolveColor(
            AppUtils.getApp(),
            colorScheme.colorsFor("border"),
            ColorScheme.defaultScheme().fallback.value,
        )
        val shadowScheme = Colors.colorScheme
        binding.cardView.applyOutlineShadowColor(
            resolveColor(
                AppUtils.getApp(),
                shadowScheme.colorsFor("shadow"),
                ColorScheme.defaultScheme().fallback.value,
            )
        )
    }

    /**
     * The Job returned by setImageFrom is appended to items, a list the caller owns.
     */
    final override fun bindWidget(data: ImageWidgetParameters, key: String, fragmentManager: n_2, items: MutableList<Job>) {
        data as ImageWidgetParameters

        // Prefer the dark-mode image when one is provided.
        val dark = DiHelper.isDarkMode
        // Dark mode with a null dark image uses the light image. Outside dark mode the light image
        // is used even when a dark one exists.
        val path = (if (dark) data.image.dark else null) ?: data.image.light

        binding.imageView.setImageFrom(
            media = path,
            imageDirectory = fragmentManager.imageDirectoryNamed,
        ).also { items.add(it) }

        val label = data.accessibilityLabel
        // With no label, the image is excluded from accessibility instead of being announced
        // without a description.
        if (label != null) {
            binding.imageView.contentDescription = localizationService.resolveOrKey(label)
            binding.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            binding.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val route = data.onTap
        // Setting a null listener removes any gesture attached by an earlier bind of this view.
        if (route == null) {
            binding.root.setOnTouchListener(null)
        } else {
            val root = binding.root
            // The listener gets two callbacks: one performs a click on root, the other redirects
            // with this data, key and route.
            root.setOnTouchListener(
                GestureTouchListener(
                    root.context,
                    { root.performClick() },
                    { redirect(data, key, route, fragmentManager) },
                )
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
