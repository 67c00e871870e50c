package com.allevan.lorroren.textstyle.subsystem

import app.theme.ThemeConfig

/**
 * Text styles of a part of the screen. Subsystems nest through [parent], each adding its key to
 * the path under which the "LorroRen.TextStyle" recipe's overrides are looked up (app > … >
 * element); one made with a parent only adds no key, and styles its parent's elements.
 */
open class TextStyleSubsystem(@JvmField val parent: TextStyleSubsystem?) {

    open fun getKey(): String? = null

    /** The key path from the outermost subsystem down to this one, plus the element's key. */
    fun collectKeys(elementKey: String?): ArrayList<String> {
        val keys = parent?.collectKeys(null) ?: ArrayList()
        getKey()?.let { keys.add(it) }
        elementKey?.let { keys.add(it) }
        return keys
    }

    /** The style at this subsystem's own key path: the recipe's override there, else its default of [type]. */
    fun resolve(type: TextStyle.TextStyleType): TextStyle = ThemeConfig.instance.resolve(collectKeys(null), type)

    /** The element's style: the recipe's override at the element's key path, else its default of [type]. */
    fun resolve(key: String, type: TextStyle.TextStyleType): TextStyle = ThemeConfig.instance.resolve(collectKeys(key), type)

    /** The same as resolve. */
    fun style(key: String, type: TextStyle.TextStyleType): TextStyle = resolve(key, type)

    /** The same as resolve. */
    fun getStyle(key: String, type: TextStyle.TextStyleType): TextStyle = resolve(key, type)
}
