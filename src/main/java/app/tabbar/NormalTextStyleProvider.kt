/*
 * Looks up the "normal" tab label text style from the theme config, using footnoteS as its type.
 */
package app.tabbar

import app.theme.ThemeConfig
import com.allevan.lorroren.textstyle.subsystem.TextStyle

internal object NormalTextStyleProvider :
    () -> TextStyle {
    override fun invoke(): TextStyle {
        val style = ThemeConfig.instance.textStyles.style("normal", TextStyle.TextStyleType.footnoteS)
        return style
    }
}
