package com.allevan.core.remotestate.models

import app.remotestate.CustomRemoteStateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.LinkedHashMap

/**
 * Custom serializer; the default LinkedHashMap keeps states in insertion order.
 */
@Serializable(with = CustomRemoteStateSerializer::class)
class CustomRemoteState(
    val states: Map<String, Map<String, JsonElement>> = LinkedHashMap()
) {
    /**
     * Keeps one custom entry: an object value as it is, any other value as {"value": <value>}.
     */
    fun put(key: String, value: JsonElement) {
        val entries = LinkedHashMap(states)
        entries[key] = (value as? JsonObject) ?: mapOf("value" to value)
        (states as? MutableMap)?.apply { clear(); putAll(entries) }
    }
}
