package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A route is a JSON object whose "mode" says its kind: "push" and "present" carry a "feature",
 * "external" a "url" (and optional "analytics"), any other mode is a command ("command").
 */
object RouteSerializer : KSerializer<Route> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Route")

    override fun deserialize(decoder: Decoder): Route {
        val input = decoder as? JsonDecoder ?: throw SerializationException("Route is JSON only")
        val json = input.json
        val element = input.decodeJsonElement().jsonObject
        val mode = element["mode"]?.jsonPrimitive?.content
            ?: throw SerializationException("Route without mode: $element")
        return when (mode) {
            "push" -> Route.Push(
                json.decodeFromJsonElement(FeatureInfo.serializer(), element.require("feature")),
                element["addToBackStack"]?.jsonPrimitive?.booleanOrNull ?: true,
            )
            "present" -> Route.Present(
                json.decodeFromJsonElement(FeatureInfo.serializer(), element.require("feature")),
            )
            "external" -> json.decodeFromJsonElement(Route.External.serializer(), element)
            else -> Route.Execute(
                json.decodeFromJsonElement(CommandInfo.serializer(), element.require("command")),
                mode,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Route) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("Route is JSON only")
        val json = output.json
        val element = when (value) {
            is Route.Push -> json.encodeToJsonElement(Route.Push.serializer(), value)
            is Route.Present -> json.encodeToJsonElement(Route.Present.serializer(), value)
            is Route.External -> json.encodeToJsonElement(Route.External.serializer(), value)
            is Route.Execute -> json.encodeToJsonElement(Route.Execute.serializer(), value)
        }
        output.encodeJsonElement(element)
    }

    private fun JsonObject.require(name: String) =
        this[name] ?: throw SerializationException("Route without $name: $this")
}
