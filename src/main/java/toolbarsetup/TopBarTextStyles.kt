package toolbarsetup

import com.allevan.lorroren.textstyle.subsystem.TextStyle

/**
 * The text styles of top bar titles (imported by screens as TextStyles).
 */
object TopBarTextStyles {

    /** The small bold label style of a top bar title. */
    @JvmField
    val LabelBrownXSBold: TextStyle.TextStyleType = TextStyle.TextStyleType.headlineS
}
