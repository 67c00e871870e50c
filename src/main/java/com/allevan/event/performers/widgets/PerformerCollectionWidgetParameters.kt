package com.allevan.event.performers.widgets

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Parameters of the performer collection widget: an optional title, the performers to show
 * and the action to run when a performer is tapped.
 */
@Serializable
data class PerformerCollectionWidgetParameters(
    val title: String? = null,
    val performers: List<String>,
    val onPerformerTap: String,
) : JsonEncodable<PerformerCollectionWidgetParameters> {

    override fun serializer(): KSerializer<PerformerCollectionWidgetParameters> = Companion.serializer()
}
