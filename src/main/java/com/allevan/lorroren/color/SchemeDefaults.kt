package com.allevan.lorroren.color

/**
 * The default colours of a scheme's common elements (ColorScheme.defaults): its background (the
 * page's) and its labels (the top bar title's).
 */
class SchemeDefaults(@JvmField val colors: Colors) {

    /**
     * The colour of an element (a card's border or shadow) that has no override of its own: the
     * scheme's label colour.
     */
    val fallback: Fallback
        get() = Fallback(colors.label)

    /** The same as fallback. */
    val defaults: Fallback
        get() = fallback

    class Fallback(@JvmField val value: Color) {
        val color: Color
            get() = value
    }

    class Colors(@JvmField val background: Color, @JvmField val label: Color)
}
