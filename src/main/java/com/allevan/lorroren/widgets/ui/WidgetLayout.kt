package com.allevan.lorroren.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.n_2
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import serialization.JsonEncodable

/**
 * The view of one widget in a widget collection. A WidgetProvider creates it, and the collection's
 * adapter binds the widget's decoded params to it. WidgetSpacing puts verticalMargin above and
 * below it.
 */
abstract class WidgetLayout<T : JsonEncodable<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val binding: ViewBinding

    open val verticalMargin: Int = 0

    /**
     * Binds the params of the widget shown on the screen named key. Jobs started here (image loads,
     * flows) go to jobs, and the adapter cancels them when the view is bound again or recycled.
     */
    abstract fun bind(data: T, key: String, fragment: n_2, jobs: MutableList<Job>)

    /**
     * Binds params whose type was checked by the widget's provider, which decoded them.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindParams(data: JsonEncodable<*>, key: String, fragment: n_2, jobs: MutableList<Job>) {
        bind(data as T, key, fragment, jobs)
    }
}
