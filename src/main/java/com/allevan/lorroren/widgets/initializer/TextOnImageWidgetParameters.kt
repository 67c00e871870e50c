/*
 * Carries an image name, a required title, an optional body and an optional tap action as
 * serializable data, with kotlinx.serialization generating serializers for the class and its
 * nested types.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import theme.ColorSerializer

@Serializable
data class TextOnImageWidgetParameters(
    val imageName: String,
    val title: Text,
    val body: Text? = null,
    val onTap: OnTap? = null
) : JsonEncodable<TextOnImageWidgetParameters> {

    /**
     * Hands JsonEncodable the plugin-generated serializer, so encoding uses the declared fields
     * and defaults.
     */
    override fun serializer(): KSerializer<TextOnImageWidgetParameters> = Companion.serializer()

    @Serializable
    data class Text(
        val text: String,
        @Serializable(with = ColorSerializer::class)
        val color: Color
    )

    /**
     * A present onTap must carry both routeLink and analytics, since neither has a default.
     */
    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics
    )

    @Serializable
    data class Analytics(
        val itemName: String
    )

}
