package colors

import android.content.res.ColorStateList
import app.support.AppUtils2
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder

/**
 * The app's colours as its date tabs (the schedule's date picker) read them: [i] is the app's
 * instance, [tabs] the tabs' colours, overridable under app/tabs/….
 */
class AppColors private constructor() {

    val tabs: TabColors
        get() = TabColors(TabsColorScheme(ColorSchemeHolder.scheme))

    /** The scheme of the date tabs, under the app scheme. */
    class TabsColorScheme(parent: ColorScheme) : ColorScheme(parent) {
        override fun getKey(): String = "tabs"
    }

    /**
     * The tabs' background (tab bar background by default) and their content: the checked tab's
     * (the tab bar's selected item colour by default) and the others'.
     */
    class TabColors(val colorScheme: ColorScheme) {
        val backgroundColor: Int
            get() = resolveColor(AppUtils2.getApp(), colorScheme.keyPath("background"), ColorScheme.Companion.getDefaults().tabBar.background)

        val tabContent: TabContent
            get() {
                val defaults = ColorScheme.Companion.getDefaults().tabBar
                val selected = resolveColor(AppUtils2.getApp(), colorScheme.keyPath("selectedContent"), defaults.selectedItem)
                val content = resolveColor(AppUtils2.getApp(), colorScheme.keyPath("content"), defaults.item)
                return TabContent(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(selected, content)))
            }
    }

    class TabContent(val color: ColorStateList)

    companion object {
        @JvmField
        val i = AppColors()
    }
}
