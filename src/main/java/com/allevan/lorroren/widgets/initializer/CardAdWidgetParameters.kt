package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import weighting.Weighted

/**
 * Parameters for "Card Ad" widget item
 *
 * @property ads List of weighted card ad items
 */
@Serializable
internal data class CardAdWidgetParameters(@JvmField val ads: List<Ad>) : JsonEncodable<CardAdWidgetParameters> {

    /**
     * The generated serializer reads each ad's route link from the "onTap" key and leaves it null
     * when that key is absent. Every other ad field, including weight, has no default and must be
     * present. An empty ads list decodes without error.
     */
    override fun serializer(): KSerializer<CardAdWidgetParameters> {
        return Companion.serializer()
    }

    /**
     * Card ad metadata
     *
     * @property image Card ad image name
     * @property weight Card weight
     * @property accessibilityLabel Accessibility label for the card ad for the image itself
     * @property onTapRouteLink Route link to open when card ad is tapped
     * @property analytics Card Ad analytics metadata
     */
    @Serializable
    data class Ad(
        @JvmField
        val image: String,
        override val weight: Int,
        @JvmField
        val accessibilityLabel: String,
        @JvmField
        @SerialName("onTap")
        val onTapRouteLink: String? = null,
        @JvmField
        val analytics: Analytics,
    ) : Weighted {

        /**
         * Serializable analytics metadata
         * @property itemName Analytics Item Name
         * @property itemId Analytics Item ID
         */
        @Serializable
        data class Analytics(
            @JvmField
            val itemName: String,
            @JvmField
            val itemId: String,
        )
    }
}
