package theme

import app.support.AppUtils2
import colors.resolveColor
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder
import com.allevan.lorroren.color.DefaultColors

/**
 * The app's theme as screens read it: [scheme] gives the default status bar style and the colours
 * resolved by key under the app's colour scheme.
 */
object Theme {

    val scheme: Scheme = Scheme()

    class Scheme {
        /** The status bar style of the default colours. */
        val defaults: DefaultColors.StatusBar
            get() = ColorScheme.Companion.getDefaults().statusBar

        val colors: Colors = Colors()
    }

    class Colors {
        /** The override colour of the element [key] under the app's scheme, else the label colour. */
        fun resolveColor(key: String): Int =
            resolveColor(AppUtils2.getApp(), ColorSchemeHolder.scheme.keys(key), ColorScheme.defaults().colors.label)
    }
}
