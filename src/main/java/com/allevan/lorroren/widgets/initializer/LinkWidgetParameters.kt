package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * [JsonEncodable] widget parameters of a link widget: a title that opens a route link.
 *
 * @property title The localization key of the text shown.
 * @property routeLink The link to open on tap.
 * @property analytics Analytics for the tap.
 */
@Serializable
data class LinkWidgetParameters(
    val title: String,
    val routeLink: String,
    val analytics: Analytics,
) : JsonEncodable<LinkWidgetParameters> {

    /**
     * @property itemName The name of the item the link opens.
     */
    @Serializable
    data class Analytics(
        val itemName: String,
    )

    override fun serializer(): KSerializer<LinkWidgetParameters> = Companion.serializer()
}
