package com.allevan.lorroren.widgets.ui.debuginfowidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.widgets.initializer.DebugInfoWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job

/**
 * Shows one line per debug entry: its label (or key when it has none), then its type and key.
 */
class DebugInfoWidgetLayout(context: Context) : WidgetLayout<DebugInfoWidgetParameters>(context, null, 0) {

    override val binding: ViewBinding = ViewBinding { this }
    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.text_widget, this)
        textView = requireViewById<TextView>(R.id.widgetText)
    }

    override fun bind(data: DebugInfoWidgetParameters, key: String, fragment: n_2, jobs: MutableList<Job>) {
        textView.text = data.infos.joinToString("\n") { "${it.label ?: it.key}: ${it.type}/${it.key}" }
    }
}
