package com.allevan.lorroren.textstyle.subsystem

/**
 * A text style subsystem with a key of its own (TextStyleSubsystem), under the name some screens
 * extend.
 */
abstract class TextStyleScheme(parent: TextStyleSubsystem?) : TextStyleSubsystem(parent) {

    abstract override fun getKey(): String
}
