/*
 * Serializable attendee record whose only field, the postal code, defaults to null.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
data class Attendee(
    val postalCode: String? = null,
)
