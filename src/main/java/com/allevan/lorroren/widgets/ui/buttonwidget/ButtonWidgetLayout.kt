package com.allevan.lorroren.widgets.ui.buttonwidget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.inject
import app.localization.StringResolver
import app.support.AppUtils
import app.support.imageDirectoryNamed
import app.ui.setImageFrom
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import analytics.event.EventParameter
import androidx.fragment.app.FragmentManager
import com.allevan.lorroren.navigation.route.Route

/**
 * A button with a text and an optional icon that opens its route on tap. Colours given in the
 * params replace the button's default background, border, text and icon colours.
 */
class ButtonWidgetLayout(context: Context) : RedirectingWidgetLayout<ButtonWidgetParameters>(context, null, 0) {

    override val widgetCategory: String = "button_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()
    private val button: android.view.View
    private val icon: ImageView
    private val text: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.button_widget, this)
        button = requireViewById(R.id.widgetButton)
        icon = requireViewById(R.id.widgetButtonIcon)
        text = requireViewById(R.id.widgetButtonText)
    }

    override fun getTitle(data: ButtonWidgetParameters): String = data.analytics.itemName

    override fun bindWidget(data: ButtonWidgetParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        text.text = localizationService.resolveOrKey(data.text)
        icon.setImageDrawable(null)
        icon.isVisible = data.iconName != null
        data.iconName?.let { jobs.add(icon.setImageFrom(it, fragmentManager.imageDirectoryNamed)) }

        val colors = data.colors
        colors?.title?.let { text.setTextColor(AppUtils.resolveColor(it)) }
        colors?.image?.let { icon.setColorFilter(AppUtils.resolveColor(it)) }
        if (colors?.background != null || colors?.border != null) {
            val background = (button.background?.mutate() as? GradientDrawable) ?: GradientDrawable()
            colors.background?.let { background.setColor(AppUtils.resolveColor(it)) }
            colors.border?.let { background.setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), AppUtils.resolveColor(it)) }
            button.background = background
        }
        button.setOnClickListener { redirect(data, key, data.onTap, fragmentManager) }
    }

    /** The tracking parameters of a tap on the button (see widgets2.ButtonClickHandler). */
    fun buildEventProperties(data: ButtonWidgetParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Runs the button's onTap: opens its route from the fragment the fragment manager shows. */
    fun handleOnTap(onTap: Route, fragmentManager: FragmentManager) {
        navigate(onTap, fragmentManager)
    }
}
