/*
 * Supplies the tab bar background color, resolving the current scheme's "background" key path and
 * falling back to the default scheme's tab bar background.
 */
package app.tabbar

import app.di.diContainer
import app.lorroren.ui.ColorExtensionsKt.resolveColor
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder

internal object BackgroundColorProvider :
    () -> Int {
    override fun invoke(): Int {
        val colorScheme = ColorSchemeHolder.scheme
        return resolveColor(diContainer(), colorScheme.keyPath("background"), ColorScheme.Companion.getDefaults().tabBar.background)
    }
}
