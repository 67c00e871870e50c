package com.allevan.lorroren.textstyle.subsystem

/**
 * The names of the text style set, one per style type.
 */
object TextStyleSet {
    @Suppress("EnumEntryName")
    enum class Name {
        largeTitle,
        titleXL, titleL, titleM, titleS, titleXS,
        headlineL, headlineM, headlineS,
        bodyXL, bodyL, bodyM, bodyS, bodyXS,
        captionL, captionS,
        footnoteM, footnoteS;

        val type: TextStyle.TextStyleType
            get() = TextStyle.TextStyleType.valueOf(name)
    }
}
