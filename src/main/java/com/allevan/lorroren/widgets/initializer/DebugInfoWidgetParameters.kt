package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Parameters of the debug info widget
 *
 * @property infos List of Info entries to display
 */
@Serializable
public data class DebugInfoWidgetParameters(
    val infos: List<Info>
) : JsonEncodable<DebugInfoWidgetParameters> {

    /**
     * Individual debug information entry
     */
    @Serializable
    public data class Info(
        val type: String,
        val label: String? = null,
        val key: String
    )

    /**
     * Gives JsonEncodable the plugin-generated serializer. A missing label decodes as null, but
     * decoding fails if type or key is absent.
     */
    override fun serializer(): KSerializer<DebugInfoWidgetParameters> {
        return Companion.serializer()
    }
}
