/*
 * Wraps one string of widget text as serializable data; serializer() gives JsonEncodable the
 * generated serializer for encoding.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class TextWidgetParameters(
    val text: String
) : JsonEncodable<TextWidgetParameters> {

    override fun serializer(): KSerializer<TextWidgetParameters> = Companion.serializer()
}
