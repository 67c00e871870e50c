package com.allevan.lorroren.filtering

import android.app.AlertDialog
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.allevan.lorroren.filtering.filteringbar.ui.FilterSelectorView

/**
 * Tap on a filter of the filtering bar: shows the filter's options over the screen. The options
 * are redrawn from the handler after each tap.
 */
data class FilterTapAction(
    private val handler: FilteringHandler,
    private val layout: Fragment,
    private val filterId: String,
    private val title: String?,
) : lm.Function0<Unit> {

    override fun invoke() {
        val context = layout.context ?: return
        val selector = FilterSelectorView(context)
        val category = layout.javaClass.simpleName
        selector.update(handler.selectorData(listOf(filterId), category))
        selector.onChanged = { selector.update(handler.selectorData(listOf(filterId), category)) }
        val scroll = ScrollView(context)
        scroll.addView(selector)
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(scroll)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
