package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The recipe "Pelvalia.Registration" (folder pelvalia/registration, config.json):
 * - url: the registration web page, shown by the registration feature and onboarding page;
 * - apiUrl: the Pelvalia API the attendee is read from (ends with "/");
 * - badgesPath: added to a badges feature's url to give the attendee's badges, with
 *   "{attendeeId}" replaced by the registered attendee's id;
 * - multievent, brandKey: the import API that copies a registration made under another brand
 *   (`POST {multievent}/brand/{brandKey}/multievent/{attendeeId}/attendee/import`); without them
 *   nothing is imported.
 */
@Serializable
data class RegistrationConfiguration(
    val url: String,
    val apiUrl: String,
    val badgesPath: String = "attendee/{attendeeId}/badges",
    val multievent: String? = null,
    val brandKey: String? = null,
) : JsonEncodable<RegistrationConfiguration> {
    override fun serializer(): KSerializer<RegistrationConfiguration> = Companion.serializer()
}
