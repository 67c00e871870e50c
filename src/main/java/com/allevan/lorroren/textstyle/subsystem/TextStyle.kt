package com.allevan.lorroren.textstyle.subsystem

import android.graphics.Typeface

/**
 * A resolved text style: the typeface and the size (in scaled pixels) text is shown with.
 */
class TextStyle(
    val typeface: Typeface,
    val textSize: Float,
) {

    /** The size, as text views take it. */
    fun getSize(): Float = textSize

    /** The kinds of text, each with its default size. */
    @Suppress("EnumEntryName")
    enum class TextStyleType(val defaultSize: Float) {
        largeTitle(34f),
        titleXL(30f), titleL(28f), titleM(22f), titleS(20f), titleXS(18f),
        headlineL(18f), headlineM(17f), headlineS(16f),
        bodyXL(19f), bodyL(17f), bodyM(16f), bodyS(15f), bodyXS(14f),
        captionL(13f), captionS(12f),
        footnoteM(13f), footnoteS(11f),
    }
}
