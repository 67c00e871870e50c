package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * A full-width image widget with optional route navigation
 *
 * @property image Image with light and optional dark variants
 * @property accessibilityLabel Optional accessibility label for the image
 * @property analytics Analytics tracking information
 * @property onTap Optional route to navigate to when image is tapped
 */
@Serializable
public data class FullWidthImageWidgetParameters(
    val image: Image,
    val accessibilityLabel: String? = null,
    val analytics: Analytics,
    val onTap: Route? = null
) : JsonEncodable<FullWidthImageWidgetParameters> {

    /**
     * Image with light and optional dark variants
     */
    @Serializable
    public data class Image(
        val light: String,
        val dark: String? = null
    )

    /**
     * Analytics tracking information
     */
    @Serializable
    public data class Analytics(
        val itemName: String
    )

    /**
     * Gives JsonEncodable the plugin-generated serializer for this class. Decoding fails if image,
     * light, analytics or itemName is absent. A missing accessibilityLabel, onTap or dark decodes
     * as null.
     */
    override fun serializer(): KSerializer<FullWidthImageWidgetParameters> {
        return Companion.serializer()
    }
}
