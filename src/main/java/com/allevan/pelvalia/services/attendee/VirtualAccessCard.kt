/*
 * Serializable access card that carries only an id string.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

@Serializable
internal data class VirtualAccessCard(
    @JvmField val id: String,
)
