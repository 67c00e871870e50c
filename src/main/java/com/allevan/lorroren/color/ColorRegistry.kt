package com.allevan.lorroren.color

/**
 * The app's colour theme as widgets reach it: theme.scheme is the app scheme
 * (ColorSchemeHolder.scheme).
 */
object ColorRegistry {

    val theme: Theme
        get() = Theme

    object Theme {
        val scheme: ColorScheme
            get() = ColorSchemeHolder.scheme
    }
}
