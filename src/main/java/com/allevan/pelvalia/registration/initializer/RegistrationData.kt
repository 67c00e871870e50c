package com.allevan.pelvalia.registration.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The registration feature's parameters: the page to open, the registration configuration's url
 * when absent (a device linking link gives its own).
 */
@Serializable
data class RegistrationData(
    val url: String? = null,
) : JsonEncodable<RegistrationData> {
    override fun serializer(): KSerializer<RegistrationData> = Companion.serializer()
}
