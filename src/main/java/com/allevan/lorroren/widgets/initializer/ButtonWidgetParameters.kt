/*
 * Holds the serializable settings of a button widget: label text, optional icon name and colors,
 * an analytics item name, and a Route to follow on tap.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ButtonWidgetParameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: Analytics,
    @Serializable(with = RouteSerializer::class)
    val onTap: Route,
) : JsonEncodable<ButtonWidgetParameters> {

    /**
     * Gives JsonEncodable the plugin-generated serializer, which encodes onTap through
     * RouteSerializer.
     */
    override fun serializer(): KSerializer<ButtonWidgetParameters> = Companion.serializer()

    @Serializable
    data class Analytics(
        val itemName: String,
    )
}
