package com.allevan.lorroren.textstyle.subsystem

/**
 * The kinds of text (TextStyle.TextStyleType) a screen falls back to when the theme has no style
 * for an element.
 */
object TextStyles {
    object Default {
        val headlineM: TextStyle.TextStyleType
            get() = TextStyle.TextStyleType.headlineM
    }
}
