package com.allevan.pelvalia.badges.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An attendee's badge as the screen shows it: the earned* fields are what is shown now (for an
 * unearned badge, its unearned name, description and image), so [imageUrl] is the image to show.
 * Kept in local storage as JSON.
 */
@Serializable
sealed class Badge {
    abstract val badgeId: String
    abstract val earnedName: String
    abstract val earnedDescription: String
    abstract val earnedImageUrl: String

    abstract val isEarned: Boolean

    /** Every image of the badge, downloaded ahead. */
    abstract val imageUrls: List<String>

    /** The image shown now. */
    val imageUrl: String get() = earnedImageUrl

    @Serializable
    @SerialName("earned")
    data class EarnedBadge(
        override val badgeId: String,
        override val earnedName: String,
        override val earnedDescription: String,
        override val earnedImageUrl: String,
        /** When it was earned, in epoch milliseconds. */
        val earnedOn: Long,
    ) : Badge() {
        override val isEarned: Boolean get() = true
        override val imageUrls: List<String> get() = listOf(earnedImageUrl)
    }

    /**
     * An unearned badge: unearnedDescription and unearnedImageUrl are what it shows once earned.
     */
    @Serializable
    @SerialName("unearned")
    data class UnearnedBadge(
        override val badgeId: String,
        override val earnedName: String,
        override val earnedDescription: String,
        override val earnedImageUrl: String,
        val unearnedDescription: String,
        val unearnedImageUrl: String,
    ) : Badge() {
        override val isEarned: Boolean get() = false
        override val imageUrls: List<String> get() = listOf(earnedImageUrl, unearnedImageUrl)
    }
}
