package com.allevan.pelvalia.localstorage

import kotlinx.serialization.Serializable

/**
 * The registered attendee as kept in the pelvalia state. Every field may be missing: without an
 * attendee all four are null.
 */
@Serializable
data class Attendee(
    val postalCode: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
)
