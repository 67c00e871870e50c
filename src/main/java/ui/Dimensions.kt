@file:JvmName("Dimensions")

package ui

import app.ui.ViewUtilsKt

/** This many dp in pixels of the screen (see app.ui.ViewUtilsKt.dpToPx). */
fun Int.dpToPx(): Int = ViewUtilsKt.dpToPx(this)
