/*
 * Models widget parameters as nested serializable data: a description and a button whose tap
 * carries a route link and an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable as JsonModel

@Serializable
data class UnregisteredAccountWidgetParameters(
    val description: String,
    val button: Button,
) : JsonModel<UnregisteredAccountWidgetParameters> {
    /**
     * Supplies the serializer that kotlinx generates on the companion, as the JsonModel interface
     * requires.
     */
    override val serializer: KSerializer<UnregisteredAccountWidgetParameters>
        get() = Companion.serializer()

    @Serializable
    data class Button(
        val title: String,
        val onTap: OnTap,
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics,
    )

    @Serializable
    data class Analytics(val itemName: String)
}
