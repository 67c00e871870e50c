package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Layout parameters for "Card Ad" widget item
 *
 * @property imageName Image name of the card ad
 * @property onTapRouteLink Route link to open when card ad is tapped
 * @property accessibilityLabel Accessibility label of a card ad
 * @property analytics Card Ad analytics metadata
 */
@Serializable
internal data class CardAdWidgetLayoutParameters(
    val imageName: String,
    val onTapRouteLink: String?,
    val accessibilityLabel: String,
    val analytics: Analytics,
) : JsonEncodable<CardAdWidgetLayoutParameters> {

    /**
     * Returns the plugin-generated serializer from the companion, so encoding always matches the
     * declared properties. onTapRouteLink has no default value, so by default its key must appear
     * in the JSON, even if the value is null.
     */
    override fun serializer(): KSerializer<CardAdWidgetLayoutParameters> {
        return Companion.serializer()
    }

    /**
     * Serializable analytics metadata
     * @property itemName Analytics Item Name
     * @property itemId Analytics Item ID
     */
    @Serializable
    data class Analytics(
        val itemName: String,
        val itemId: String,
    )
}
