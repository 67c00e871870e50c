package com.allevan.lorroren.color

/**
 * The colour schemes screens and widgets look their colours up in, under the app scheme.
 */
object Colors {

    /** The app's scheme (ColorSchemeHolder.scheme): widgets' overrides are under app/…. */
    val colorScheme: ColorScheme
        get() = ColorSchemeHolder.scheme

    /**
     * The scheme of screens on the plain page background (overrides under app/page/…): the
     * background colour, and the status bar style that goes with it.
     */
    object Background : ChildColorScheme(ColorSchemeHolder.scheme) {

        override fun getKey(): String = "page"

        /** The page background: an override under app/page/background, else the default page colour. */
        val color: Int
            get() = backgroundColor

        /** The default status bar styles (light and dark) over the page. */
        val statusBarStyle: DefaultColors.StatusBar
            get() = ColorScheme.Companion.getDefaults().statusBar
    }
}
