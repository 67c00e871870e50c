/*
 * Looks up the "selected" tab label text style from the theme config, using footnoteM as its type.
 */
package app.tabbar

import app.theme.ThemeConfig
import com.allevan.lorroren.textstyle.subsystem.TextStyle

internal object SelectedTextStyleProvider :
    () -> TextStyle {
    override fun invoke() = ThemeConfig.instance.textStyles.style("selected", TextStyle.TextStyleType.footnoteM)
}
