/*
 * Describes an attendee decoded with kotlinx.serialization: contact details, custom answers and
 * virtual access cards.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/**
 * Only email has no default, so input without it fails to decode.
 */
@Serializable
internal data class ApiAttendee(
    @JvmField val postalCode: String? = null,
    @JvmField val customAnswers: List<String?> = emptyList(),
    @JvmField val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
    @JvmField val email: String,
    @JvmField val firstName: String? = null,
    @JvmField val lastName: String? = null,
)
