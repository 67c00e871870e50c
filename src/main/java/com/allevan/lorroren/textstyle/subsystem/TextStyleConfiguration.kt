/*
 * Models text style themes for kotlinx.serialization: theme names map to themes, each holding a
 * fully typed default set of styles grouped by category and size, plus an optional override. Each
 * style is a list of font names. The root supplies its generated serializer through JsonEncodable.
 */
package com.allevan.lorroren.textstyle.subsystem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import serialization.JsonEncodable

/**
 * Only Theme.override may be absent on decode, so missing categories, sizes or fonts fail
 * decoding.
 */
@Serializable
data class TextStyleConfiguration(
    val themes: Map<String, Theme>
) : JsonEncodable<TextStyleConfiguration> {

    /**
     * override stays raw JsonObject, so its contents are not checked against the typed classes;
     * when absent it decodes to null.
     */
    @Serializable
    data class Theme(
        val default: DefaultSet,
        val override: JsonObject? = null
    )

    @Serializable
    data class DefaultSet(
        val largeTitle: TextStyle,
        val title: Title,
        val headline: Headline,
        val body: Body,
        val caption: Caption,
        val footnote: Footnote
    )

    @Serializable
    data class TextStyle(
        // Still mandatory in serialized form; the default only serves the no-arg constructor.
        @Required val fonts: List<Font> = emptyList()
    ) {
        @Serializable
        data class Font(val name: String)
    }

    @Serializable
    data class Title(
        val xl: TextStyle,
        val l: TextStyle,
        val m: TextStyle,
        val s: TextStyle,
        val xs: TextStyle
    )

    @Serializable
    data class Headline(
        val l: TextStyle,
        val m: TextStyle,
        val s: TextStyle
    )

    @Serializable
    data class Body(
        val xl: TextStyle,
        val l: TextStyle,
        val m: TextStyle,
        val s: TextStyle,
        val xs: TextStyle
    )

    @Serializable
    data class Caption(
        val l: TextStyle,
        val s: TextStyle
    )

    @Serializable
    data class Footnote(
        val m: TextStyle,
        val s: TextStyle
    )

    override fun serializer(): KSerializer<TextStyleConfiguration> {
        return Companion.serializer()
    }

}
