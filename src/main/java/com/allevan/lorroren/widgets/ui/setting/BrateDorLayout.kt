/*
 * Binds a title and an optional subtitle from BrateDorParameters, each with an optional colour.
 * Each tap builds a new SettingClickHandler with this layout, the data, the key and the n_2.
 * buildTapProperties and openSetting are public hooks for tap handling. The first returns the base
 * tracking map: screen_name, item_category "setting_widget" and item_name from onTap's analytics.
 * The second routes the link through routeTo, which logs nothing.
 */
package com.allevan.lorroren.widgets.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.localization.StringResolver
import bratedor.DefaultSettingsProvider
import bratedor.SettingClickHandler
import com.allevan.lorroren.widgets.initializer.BrateDorParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import analytics.event.EventParameter

/**
 * The setting widget ("BrateDor"): a title and optional subtitle, each in its own colour; a tap
 * is logged, then opens the setting's route link.
 */
class BrateDorLayout(context: Context) : RedirectingWidgetLayout<BrateDorParameters>(context, null, 0) {

    /**
     * Becomes the item_category in this widget's tracking maps.
     */
    override val widgetCategory: String = "setting_widget"
    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    /**
     * The resolver comes from DefaultSettingsProvider.INSTANCE on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val localizationService: StringResolver by lazy(DefaultSettingsProvider.INSTANCE as () -> StringResolver)
    private val title: TextView
    private val subtitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.title_subtitle_widget, this)
        title = requireViewById<TextView>(R.id.widgetTitle)
        subtitle = requireViewById<TextView>(R.id.widgetSubtitle)
    }

    /**
     * Every tap event of this widget uses onTap's analytics item name as its item_name.
     */
    override fun getTitle(data: BrateDorParameters): String = data.onTap.analytics.itemName

    override fun bindWidget(data: BrateDorParameters, key: String, fragmentManager: n_2, jobs: MutableList<Job>) {
        title.bindLabel(data.title)
        subtitle.bindLabel(data.subtitle)
        // A new handler is made on every tap, so each tap sees the data from the latest bind.
        setOnClickListener { SettingClickHandler(this, data, key, fragmentManager).invoke(it) }
    }

    /**
     * Visibility is set before the null check, so a null label hides its view and skips the rest.
     * Only the colour's light variant is applied; with no colour, the text keeps its current
     * colour.
     */
    private fun TextView.bindLabel(label: BrateDorParameters.Label?) {
        isVisible = label != null
        label ?: return
        text = localizationService.resolveOrKey(label.label)
        label.color?.let { setTextColor(it.light) }
    }

    /** The tracking parameters of a tap on the setting (see bratedor.SettingClickHandler). */
    fun buildTapProperties(data: BrateDorParameters, key: String): LinkedHashMap<EventParameter, String> =
        analyticsParameters(data, key)

    /** Opens the setting's route link from the fragment. */
    fun openSetting(fragment: n_2, routeLink: String) {
        // Navigates only. Unlike redirectLink, routeTo builds and logs no tap event.
        routeTo(fragment, routeLink)
    }
}
