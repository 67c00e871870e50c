package colorutils

import androidx.core.graphics.ColorUtils

/** [foreground] drawn over [background] (alpha compositing). */
fun combineColors(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
