/*
 * Draws a filter selector from a FilterSelectorData and is redrawn whole by each call to update. A
 * tap on a check box or the clear button goes first to the handler the data carries and then to
 * onChanged. FilterTapAction fetches new data there and calls update again.
 */
package com.allevan.lorroren.filtering.filteringbar.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.leap.punkrockbowling.R
import filtering2.FilterSelectorData

/**
 * The options of one or more filters: each filter's title, then a check box per option, then a
 * button that clears them; hidden while it has no filter. [onChanged] runs after every tap, so the
 * owner can show the new state.
 */
class FilterSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Runs after the tap handler of an option or of the clear button; while null, taps still
     * change the filters but the view is not rebuilt from new data.
     */
    var onChanged: (() -> Unit)? = null

    var data: FilterSelectorData? = null
        private set

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.filtering_chip_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun update(data: FilterSelectorData) {
        this.data = data
        // Every call starts from an empty view, so update may be called again and again without
        // duplicating rows.
        removeAllViews()
        visibility = if (data.filters.isEmpty()) GONE else VISIBLE
        // Rows follow the map's iteration order: for each filter, its title and then its options.
        data.filters.values.flatten().forEach { item ->
            when (item) {
                is FilterSelectorData.FilterItem.FilterTitle -> addView(
                    TextView(context).apply {
                        text = item.title
                        setTypeface(typeface, Typeface.BOLD)
                    },
                )
                is FilterSelectorData.FilterItem.FilterOption -> addView(
                    CheckBox(context).apply {
                        text = item.label
                        isChecked = item.isActive
                        setOnClickListener {
                            item.onTap?.invoke()
                            onChanged?.invoke()
                        }
                    },
                )
            }
        }
        if (data.filters.isNotEmpty()) {
            addView(
                Button(context).apply {
                    setText(R.string.filtering_clear)
                    setOnClickListener {
                        // Clears only the filters in this data, using the keys of its map.
                        data.onClearTap.invoke(data.filters.keys.toList())
                        onChanged?.invoke()
                    }
                },
            )
        }
    }
}
