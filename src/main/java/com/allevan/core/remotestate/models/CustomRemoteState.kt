package com.allevan.core.remotestate.models

import app.remotestate.CustomRemoteStateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import java.util.LinkedHashMap

/**
 * Custom serializer; the default LinkedHashMap keeps states in insertion order.
 */
@Serializable(with = CustomRemoteStateSerializer::class)
class CustomRemoteState(
    val states: Map<String, Map<String, JsonElement>> = LinkedHashMap()
)
