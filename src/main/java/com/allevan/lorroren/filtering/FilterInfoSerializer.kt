/*
 * Converts filters to and from JSON and refuses any other format. On writing, a checkbox filter is
 * encoded with its own serializer and a "type" key is added. On reading, the "type" key picks the
 * kind, and an object with no type key is read as a checkbox.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads and writes a FilterInfo by its "type" ("checkbox" is the only kind; a filter without a
 * type is read as one). The type is always written.
 */
object FilterInfoSerializer : KSerializer<FilterInfo> {

    private const val CHECKBOX = "checkbox"

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.allevan.lorroren.filtering.FilterInfo")

    override fun serialize(encoder: Encoder, value: FilterInfo) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("FilterInfo can only be written as JSON")
        when (value) {
            is FilterInfo.CheckBox -> {
                val element = jsonEncoder.json.encodeToJsonElement(FilterInfo.CheckBox.serializer(), value)
                // Adding a pair to a map replaces any existing "type" entry, so the output holds
                // exactly one, set to "checkbox".
                jsonEncoder.encodeJsonElement(JsonObject(element as JsonObject + ("type" to JsonPrimitive(CHECKBOX))))
            }
        }
    }

    override fun deserialize(decoder: Decoder): FilterInfo {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("FilterInfo can only be read from JSON")
        val element = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("A filter must be a JSON object")
        // A JSON null type has the content "null" and fails as an unknown type; a type that is an
        // object or array makes jsonPrimitive throw.
        return when (val type = element["type"]?.jsonPrimitive?.content ?: CHECKBOX) {
            CHECKBOX -> jsonDecoder.json.decodeFromJsonElement(
                FilterInfo.CheckBox.serializer(),
                JsonObject(element + ("type" to JsonPrimitive(CHECKBOX))),
            )
            else -> throw SerializationException("Unknown filter type $type")
        }
    }
}
