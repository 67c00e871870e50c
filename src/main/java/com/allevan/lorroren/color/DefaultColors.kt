package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default colours of a theme ("LorroRen.Color" default): pages, top bar, tab bar, the
 * status bar style and map pins, each colour with a light and an optional dark value.
 */
@Serializable
data class DefaultColors(
    @JvmField val page: Page,
    @JvmField val topBar: TopBar,
    @JvmField val tabBar: TabBar,
    @JvmField val statusBar: StatusBar,
    @JvmField val markerColors: MarkerColors = MarkerColors(),
    @JvmField val glyphColors: GlyphColors = GlyphColors(),
) {

    /** A map pin's fill where its style gives none. */
    @Serializable
    data class MarkerColors(@JvmField val fill: Color = Color(0xFFE53935.toInt(), null))

    /** A map pin's glyph where its style gives none. */
    @Serializable
    data class GlyphColors(@JvmField val tint: Color = Color(0xFFFFFFFF.toInt(), null))

    @Serializable
    data class Page(@JvmField val background: Color)

    @Serializable
    data class TopBar(
        @JvmField val background: Color,
        @JvmField val title: Color,
        @JvmField val item: Color,
    )

    @Serializable
    data class TabBar(
        @JvmField val background: Color,
        @JvmField val item: Color,
        @JvmField val selectedItem: Color,
    )

    /** The status bar's content style in the light and in the dark appearance. */
    @Serializable
    data class StatusBar(
        @JvmField val light: Style,
        @JvmField val dark: Style,
    ) {
        /** Light content (for dark backgrounds) or dark content (for light backgrounds). */
        @Serializable
        enum class Style {
            @SerialName("light") LIGHT,
            @SerialName("dark") DARK,
        }
    }
}
