/*
 * Inflates the text_widget layout into itself, wraps its single text view in a LabelRowBinding,
 * and on each bind sets the resolved text and then applies the style.
 */
package com.allevan.lorroren.widgets.ui.textwidget

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.n_2
import app.di.inject
import app.localization.StringResolver
import app.ui.binding.LabelRowBinding
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.leap.punkrockbowling.R
import config.InterfaceKit
import kotlinx.coroutines.Job
import viewutils.applyTextStyle

/**
 * A line of text; the text is a localization key, shown as is when it has no translation, in the
 * UI kit's "text" style.
 */
class TextWidgetLayout(context: Context) : WidgetLayout<TextWidgetParameters>(context, null, 0) {

    override val binding: LabelRowBinding
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val localizationService: StringResolver by inject()

    init {
        LayoutInflater.from(context).inflate(R.layout.text_widget, this)
        // The binding is built by hand from the inflated view, so the inflate call above must run
        // first or requireViewById throws.
        binding = LabelRowBinding(this, requireViewById(R.id.widgetText))
    }

    override fun bind(data: TextWidgetParameters, key: String, fragment: n_2, jobs: MutableList<Job>) {
        // A key with no translation is shown as the key itself, so the text is never left empty by
        // a missing translation.
        binding.textView.text = localizationService.resolveOrKey(data.text)
        // The style named "text" is looked up with bodyM as its type and reapplied on every bind.
        binding.textView.applyTextStyle(InterfaceKit.styles.textStyles.resolve("text", TextStyle.TextStyleType.bodyM))
    }
}
