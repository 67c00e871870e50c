package com.allevan.lorroren.color

/**
 * The default colours of a scheme's common elements (ColorScheme.defaults): its background (the
 * page's) and its labels (the top bar title's).
 */
class SchemeDefaults(@JvmField val colors: Colors) {
    class Colors(@JvmField val background: Color, @JvmField val label: Color)
}
