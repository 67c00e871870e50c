package toolbarsetup

import app.theme.ThemeConfig
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme

/**
 * The text styles of top bars (imported by screens as TextStyles): overrides under app > topBar,
 * the title's at …/title, a text button's at …/item.
 */
object TopBarTextStyles {

    /** The top bar's text styles. */
    @JvmField
    val LabelBrownXSBold: TextStyleScheme = object : TextStyleScheme(ThemeConfig.instance.textStyles) {
        override fun getKey(): String = "topBar"
    }

    /** The kind of text of a top bar's title. */
    @JvmField
    val title: TextStyle.TextStyleType = TextStyle.TextStyleType.headlineS

    /** The kind of text of a top bar's text button. */
    @JvmField
    val item: TextStyle.TextStyleType = TextStyle.TextStyleType.bodyL
}
