package com.allevan.lorroren.widgets.ui.debuginfowidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import app.di.get
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver
import com.allevan.lorroren.widgets.initializer.DebugInfoWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import serialization.JsonEncodable

/**
 * Shows one line per debug entry: its label (or key when it has none), then the value stored under
 * its key in the source its type names ("localStorage").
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
        textView.text = data.infos.joinToString("\n") { info ->
            val value = valueOf(info)
            "${info.label ?: info.key}: ${(value as? JsonPrimitive)?.content ?: value}"
        }
    }

    /**
     * The entry's value; a key that isn't stored reads as JsonNull, as Core.LocalStorageQuery
     * reads it (a "%" first segment is the current project, "@" the app-wide root).
     */
    private fun valueOf(info: DebugInfoWidgetParameters.Info): JsonElement = when (info.type) {
        "localStorage" -> {
            val localStorage = get<LocalStorageResolver>()
            localStorage.storage.read(LocalStorageKey(info.key).withScope(localStorage.scope.name.name))
                ?.let { JsonEncodable.decodeFromString<JsonElement?>(it) } ?: JsonNull
        }
        else -> JsonNull
    }
}
