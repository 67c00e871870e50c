/*
 * Models registration results as kotlinx-serializable data: nullable QR code and attendee id, a
 * required auth token with its expiry kept as text, and an optional attendee.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable as JsonSerializable

@Serializable
data class RegistrationData(
    val qrCode: String?,
    val attendeeId: String?,
    val authToken: String,
    val authTokenExpiresOn: String,
    val attendee: Attendee? = null,
) : JsonSerializable<RegistrationData> {
    override fun kSerializer(): KSerializer<RegistrationData> = Companion.serializer()

    @Serializable
    data class Attendee(
        val firstName: String? = null,
    ) : JsonSerializable<Attendee> {
        override fun kSerializer(): KSerializer<Attendee> = Companion.serializer()
    }
}
