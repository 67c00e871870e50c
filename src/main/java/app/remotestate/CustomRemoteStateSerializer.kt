/*
 * Converts CustomRemoteState to and from one JSON object whose values are nested JSON objects. It
 * reuses JsonObject's serializer and descriptor, so formats handle it as a plain object.
 */
package app.remotestate;

import com.allevan.core.remotestate.models.CustomRemoteState;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.jsonObject;

internal class CustomRemoteStateSerializer : KSerializer<CustomRemoteState> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * Each inner state map is wrapped in a JsonObject, so the output is an object of objects.
     */
    override fun serialize(encoder: Encoder, value: CustomRemoteState) =
        encoder.encodeSerializableValue(
            JsonObject.serializer(),
            JsonObject(value.states.mapValues { JsonObject(it.value) })
        )

    /**
     * Each top-level value must be a JSON object; jsonObject throws IllegalArgumentException for a
     * primitive or array. Outer and inner maps are copied into mutable maps so the decoded state
     * can be changed.
     */
    override fun deserialize(decoder: Decoder): CustomRemoteState {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        return CustomRemoteState(jsonObject
            .mapValues { it.value.jsonObject.toMutableMap() }.toMutableMap())
    }
}
