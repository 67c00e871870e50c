package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.color.Color
import theme.ColorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Colors for the button widget.
 *
 * @property background Button background color
 * @property border Button border color
 * @property title Button title color
 * @property image Button image color
 */
@Serializable
data class ButtonWidgetColors(
    @Serializable(with = ColorSerializer::class)
    val background: Color?,
    @Serializable(with = ColorSerializer::class)
    val border: Color?,
    @Serializable(with = ColorSerializer::class)
    val title: Color?,
    @Serializable(with = ColorSerializer::class)
    val image: Color?
) : JsonEncodable<ButtonWidgetColors> {

    /**
     * Returns the generated serializer, which applies ColorSerializer to each field. No color has
     * a default, so every key must appear in the JSON, though null is accepted.
     */
    override fun kSerializer(): KSerializer<ButtonWidgetColors> = serializer()
}
