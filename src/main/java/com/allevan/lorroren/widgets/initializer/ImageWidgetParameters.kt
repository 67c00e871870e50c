/*
 * Describes an image widget's serializable settings: light and optional dark image strings, an
 * optional accessibility label, an analytics item name, and an optional tap route encoded by
 * RouteSerializer.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable as JsonSerializable

@Serializable
data class ImageWidgetParameters(
    val image: Image,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,

    @Serializable(with = RouteSerializer::class)
    val onTap: Route? = null,
) : JsonSerializable<ImageWidgetParameters> {

    /**
     * Returns the plugin-generated serializer for this class, as the JsonSerializable interface
     * requires.
     */
    override fun kSerializer(): KSerializer<ImageWidgetParameters> = Companion.serializer()

    @Serializable
    data class Analytics(val itemName: String)

    /**
     * Only light is required; dark falls back to null when missing from the input.
     */
    @Serializable
    data class Image(val light: String, val dark: String? = null)
}
