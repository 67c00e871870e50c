package support

import android.widget.TextView
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import viewutils.applyTextStyle

/** Shows the text in the style (viewutils.applyTextStyle). */
fun TextView.setTextStyle(style: TextStyle) = applyTextStyle(style)
