/*
 * Models a tappable item as serializable data: a title label, an optional subtitle, and a tap
 * action that carries a route string and an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.color.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable
import theme.ColorSerializer

@Serializable
data class BrateDorParameters(
    val title: Label,
    val subtitle: Label? = null,
    val onTap: OnTap,
) : JsonEncodable<BrateDorParameters> {

    /**
     * Returns the serializer generated for this class, so that JsonEncodable callers can encode
     * it.
     */
    override fun jsonSerializer(): KSerializer<BrateDorParameters> = serializer()

    /**
     * The color is written through ColorSerializer and defaults to null.
     */
    @Serializable
    data class Label(
        val label: String,
        @Serializable(with = ColorSerializer::class)
        val color: Color? = null,
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    )

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
