package com.allevan.lorroren.onboarding.ads

import kotlinx.serialization.Serializable
import weighting.Weighted

/**
 * AdOnboardingData additional data containing ad specific information.
 *
 * @property analytics - The analytics data to be used with the ad onboarding page.
 * @property image - The ad image.
 * @property accessibilityLabel - The text describing the image for assistive technology.
 * @property weight - The weight of the ad.
 * @property autoCloseTimeout - The time till the ad auto closes.
 * @property onTap - An optional action to be called when ad is tapped.
 */
@Serializable
data class AdOnboardingData(
    @JvmField val analytics: Analytics,
    @JvmField val image: String,
    @JvmField val accessibilityLabel: String,
    override val weight: Int,
    @JvmField val autoCloseTimeout: Int,
    @JvmField val onTap: String? = null
): Weighted {

    /**
     * Analytics information for an ad.
     *
     * @property itemName - The name of the ad item.
     * @property itemId - The id of the ad item.
     */
    @Serializable
    data class Analytics(
        @JvmField val itemName: String,
        @JvmField val itemId: String
    )
}
