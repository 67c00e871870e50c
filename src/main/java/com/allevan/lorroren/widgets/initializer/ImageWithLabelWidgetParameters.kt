/*
 * Serializable parameters for an image-with-label widget: the image name and title are required,
 * while the body text and a tap action (route link plus analytics item name) may be null.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ImageWithLabelWidgetParameters(
    val imageName: String,
    val title: String,
    val body: String? = null,
    val onTap: OnTap? = null
) : JsonEncodable<ImageWithLabelWidgetParameters> {
    /**
     * Supplies the plugin-generated serializer that JsonEncodable needs for encoding.
     */
    override fun serializer(): KSerializer<ImageWithLabelWidgetParameters> = Companion.serializer()

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics
    ) {
        @Serializable
        data class Analytics(
            val itemName: String
        )
    }
}
