package com.allevan.lorroren.textstyle.subsystem

import android.graphics.Typeface
import app.theme.ThemeConfig

/**
 * A kind of text drawn bold, as top bar titles are: its resolved style is the bold default
 * typeface at the kind's default size.
 */
class TextStyleSubsystem(val type: TextStyle.TextStyleType) {

    fun resolve(): TextStyle = TextStyle(Typeface.DEFAULT_BOLD, type.defaultSize)

    /** The style of the text element [key]: the theme's override at app/[key], else [type]'s default. */
    fun resolve(key: String, type: TextStyle.TextStyleType): TextStyle = ThemeConfig.instance.textStyles.style(key, type)
}
