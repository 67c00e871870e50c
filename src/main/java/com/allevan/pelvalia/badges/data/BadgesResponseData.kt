/*
 * Serializable response holding an id, a name and raw badge entries.
 */
package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BadgesResponseData(
    val id: String,
    val name: String,
    val badges: List<BadgeResponseData>
)
