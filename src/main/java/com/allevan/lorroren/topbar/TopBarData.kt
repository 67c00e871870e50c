/*
 * Serializable top bar model with an optional title and left and right button lists; fields
 * missing from the input decode to their null defaults.
 */
package com.allevan.lorroren.topbar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class TopBarData(
    val title: String? = null,
    val rightButtons: List<TopBarButton>? = null,
    val leftButtons: List<TopBarButton>? = null,
) : JsonEncodable<TopBarData> {
    /**
     * Returns the plugin-generated serializer that JsonEncodable requires.
     */
    override fun serializer(): KSerializer<TopBarData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val itemName: String
    )
}
