package styles

import app.theme.ThemeConfig
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme
import com.allevan.lorroren.textstyle.subsystem.TextStyleSet

/**
 * The app's text styles by style name: [current] is the app's, its scheme's subsystem gives an
 * element's style (the theme's override at its key path, else the default of the name's type).
 */
class TextStyles private constructor(val scheme: Scheme) {

    class Scheme(val subsystem: Subsystem)

    class Subsystem(private val root: TextStyleScheme) {
        fun style(elementKey: String, name: TextStyleSet.Name): TextStyle = root.style(elementKey, name.type)
    }

    companion object {
        @JvmField
        val current = TextStyles(Scheme(Subsystem(ThemeConfig.instance.textStyles)))
    }
}
