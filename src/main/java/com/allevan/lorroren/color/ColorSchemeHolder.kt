package com.allevan.lorroren.color

/**
 * The app's colour scheme: the root of the schemes the screens nest theirs under. Colour
 * overrides of the "LorroRen.Color" recipe are looked up by key path from here ("app", then the
 * nested schemes' keys, then the element).
 */
class ColorSchemeHolder(@JvmField val colors: ColorScheme) {

    /** The root scheme, a scheme that can host a top bar. */
    class AppColorScheme : ChildColorScheme(null) {
        override fun getKey(): String = "app"
    }

    companion object {
        @JvmField
        var current: ColorSchemeHolder = ColorSchemeHolder(AppColorScheme())

        val scheme: ColorScheme
            get() = current.colors
    }
}
