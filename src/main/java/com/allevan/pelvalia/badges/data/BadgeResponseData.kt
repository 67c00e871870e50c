package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

/**
 * One badge of the badges endpoint; earnedOn is an ISO instant. Image URLs are protocol-relative
 * ("//host/path"): images are downloaded over https.
 */
@Serializable
internal data class BadgeResponseData(
    val badgeId: String,
    val name: String? = null,
    val isEarned: Boolean = false,
    val earnedDescription: String? = null,
    val unearnedDescription: String? = null,
    val earnedImageUrl: String? = null,
    val unearnedImageUrl: String? = null,
    val earnedOn: String? = null,
)
