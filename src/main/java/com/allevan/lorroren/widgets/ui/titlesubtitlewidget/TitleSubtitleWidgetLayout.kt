/*
 * Inflates title_subtitle_widget, wraps its two text views in a TwoTextBinding, and on each bind
 * fills both through one shared helper, the first with the title and the second with the subtitle.
 */
package com.allevan.lorroren.widgets.ui.titlesubtitlewidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.n_2
import app.di.inject
import app.localization.StringResolver
import app.ui.binding.TwoTextBinding
import com.allevan.lorroren.widgets.initializer.TitleSubtitleWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

/**
 * A title over a subtitle; either may be absent, and an absent one is hidden.
 */
class TitleSubtitleWidgetLayout(context: Context) : WidgetLayout<TitleSubtitleWidgetParameters>(context, null, 0) {

    override val binding: TwoTextBinding
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()

    init {
        LayoutInflater.from(context).inflate(R.layout.title_subtitle_widget, this)
        // Built after inflate, because both ids must already be in the view tree.
        binding = TwoTextBinding(this, requireViewById(R.id.widgetTitle), requireViewById(R.id.widgetSubtitle))
    }

    override fun bind(data: TitleSubtitleWidgetParameters, key: String, fragment: n_2, jobs: MutableList<Job>) {
        binding.firstTextView.bindText(data.title)
        binding.secondTextView.bindText(data.subtitle)
    }

    private fun TextView.bindText(textKey: String?) {
        // A null key clears the text instead of leaving the previous bind's value on a reused
        // view.
        text = textKey?.let { localizationService.resolveOrKey(it) }
        // Visibility follows the key, not the resolved string: a key with no translation shows the
        // key itself, so the view stays visible.
        isVisible = textKey != null
    }
}
