package app.lorroren

import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme
import app.theme.ThemeConfig

/**
 * The interface kit as screens reach it: the app's text styles (the theme's, overrides under
 * app/…).
 */
object LorroRen {
    val textStyle: TextStyleScheme
        get() = ThemeConfig.instance.textStyles

    /** The same as textStyle. */
    val textStyles: TextStyleScheme
        get() = textStyle
}
