package theme

import app.support.AppUtils2
import colors.resolveColor
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder

/**
 * The app's theme: [current] is the one in use; [colorScheme] the app's colour scheme, [palette]
 * its common colours.
 */
class AppTheme private constructor() {

    val colorScheme: ColorScheme
        get() = ColorSchemeHolder.scheme

    val palette = Palette()

    inner class Palette {
        /** The page background (overridable under app/background). */
        fun background(): Int =
            resolveColor(AppUtils2.getApp(), colorScheme.keysFor("background"), ColorScheme.Companion.getDefaults().page.background)
    }

    companion object {
        @JvmField
        val current = AppTheme()
    }
}
