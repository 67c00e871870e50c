package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/**
 * Only email is required. Every other field falls back to its default when absent from the JSON.
 */
@Serializable
internal data class ApiAttendee(
    val postalCode: String? = null,
    val customAnswers: List<String?> = emptyList(),
    val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
    val email: String,
    val firstName: String? = null,
    val lastName: String? = null,
)
