package viewutils

import android.util.TypedValue
import android.widget.TextView
import app.support.AppUtils2
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import zk.AppCoroutineScope

/** The scope colour overrides are resolved through (the app's). */
fun colorResolver(): AppCoroutineScope = AppUtils2.getApp()

/** Shows the text in the style's typeface and size. */
fun TextView.applyTextStyle(style: TextStyle) {
    typeface = style.typeface
    setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
}
