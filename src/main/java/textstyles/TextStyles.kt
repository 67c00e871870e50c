package textstyles

import app.theme.ThemeConfig
import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme

/**
 * The text styles of the app's screens, nested under the theme's root scheme: [i] is the app's
 * instance; schedule/tabs holds the date tabs' styles, checked (selected) and not, overridable
 * under app/schedule/tabs/selected|unselected/….
 */
class TextStyles private constructor() {

    val schedule = ScheduleTextStyles(ThemeConfig.instance.textStyles)

    class ScheduleTextStyles(parent: TextStyleScheme) : Scheme(parent, "schedule") {
        val tabs = TabTextStyles(this)
    }

    class TabTextStyles(parent: TextStyleScheme) : Scheme(parent, "tabs") {
        val selectedTabs = Scheme(this, "selected")
        val unselectedTabs = Scheme(this, "unselected")
    }

    open class Scheme(parent: TextStyleScheme, private val key: String) : TextStyleScheme(parent) {
        override fun getKey(): String = key
    }

    companion object {
        @JvmField
        val i = TextStyles()
    }
}
