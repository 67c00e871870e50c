package com.allevan.lorroren.color

/**
 * The colour schemes of controls the app draws over any screen, under the app scheme.
 */
object AppColors {

    /**
     * The round close button over full-screen content (the onboarding ad): overrides under
     * app/closeButton/background and app/closeButton/icon.
     */
    val closeButton: ColorScheme = object : ColorScheme(ColorSchemeHolder.scheme) {
        override fun getKey(): String = "closeButton"
    }
}
