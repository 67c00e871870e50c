/*
 * Pairs a registration reply's type string with its payload kept as an undecoded JsonElement;
 * being internal, only this module can use it.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable as JsonSerializable

@Serializable
internal data class RegistrationResponse(val type: String, val data: JsonElement) :
    JsonSerializable<RegistrationResponse> {
    override fun kSerializer(): KSerializer<RegistrationResponse> = Companion.serializer()
}
