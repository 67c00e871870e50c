package com.allevan.lorroren.textstyle.subsystem

import app.theme.ThemeConfig

/**
 * Text styles of a part of the screen. Schemes nest through [parent]; each adds one key to the
 * path its styles' overrides are looked up under.
 */
abstract class TextStyleScheme(@JvmField val parent: TextStyleScheme?) {

    abstract fun getKey(): String

    /** The key path from the outermost scheme down to this one, plus the element's key. */
    fun collectKeys(elementKey: String?): ArrayList<String> {
        val keys = parent?.collectKeys(null) ?: ArrayList()
        keys.add(getKey())
        if (elementKey != null) {
            keys.add(elementKey)
        }
        return keys
    }

    /** The element's style: the theme's override at its key path, else the type's default. */
    fun style(elementKey: String, type: TextStyle.TextStyleType): TextStyle =
        ThemeConfig.instance.resolve(collectKeys(elementKey), type)
}
