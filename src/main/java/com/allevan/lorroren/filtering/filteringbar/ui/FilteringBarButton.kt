package com.allevan.lorroren.filtering.filteringbar.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.allevan.lorroren.favorites.FavoriteConfig
import viewutils.applyTextStyle

/**
 * The toggle of the filtering bar (e.g. "My favourites"): it shows the Default style while off and
 * the Selected style while on, with the count when the style asks for it; its title is a filter's
 * name in the filtering bar's text style.
 */
class FilteringBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    sealed class Style {
        abstract val button: FavoriteConfig.FilteringButton.Button

        data class Default(override val button: FavoriteConfig.FilteringButton.Button) : Style()

        data class Selected(override val button: FavoriteConfig.FilteringButton.Button) : Style()
    }

    private var defaultStyle: Style.Default? = null
    private var selectedStyle: Style.Selected? = null
    private var onToggled: ((Boolean) -> Unit)? = null

    var isChecked: Boolean = false
        private set

    /** Shown beside the title when the style displays a number. */
    var count: Int? = null
        set(value) {
            field = value
            render()
        }

    init {
        setOnClickListener {
            isChecked = !isChecked
            render()
            onToggled?.invoke(isChecked)
        }
    }

    fun setup(default: Style.Default, selected: Style.Selected, isChecked: Boolean, onToggled: (Boolean) -> Unit) {
        defaultStyle = default
        selectedStyle = selected
        this.isChecked = isChecked
        this.onToggled = onToggled
        render()
    }

    private fun render() {
        val style: Style = (if (isChecked) selectedStyle else defaultStyle) ?: return
        val number = count
        text = if (style.button.displayNumber && number != null) "${style.button.title} ($number)" else style.button.title
        contentDescription = style.button.accessibilityLabel
        applyTextStyle(FilteringBarView.nameStyle())
        isSelected = isChecked
    }
}
