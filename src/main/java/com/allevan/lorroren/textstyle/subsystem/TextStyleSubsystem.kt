package com.allevan.lorroren.textstyle.subsystem

import android.graphics.Typeface

/**
 * A kind of text drawn bold, as top bar titles are: its resolved style is the bold default
 * typeface at the kind's default size.
 */
class TextStyleSubsystem(val type: TextStyle.TextStyleType) {

    fun resolve(): TextStyle = TextStyle(Typeface.DEFAULT_BOLD, type.defaultSize)
}
