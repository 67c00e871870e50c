package com.allevan.lorroren.onboarding.ads

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The ad page as shown: the chosen ad's image and its description for assistive technology, the
 * seconds until the page closes itself, the route an image tap opens (none when null), and the
 * onboarding page it stands for (placement).
 */
@Serializable
data class AdOnboardingLayoutData(
    val ad: Analytics,
    val image: String,
    val imageDescription: String,
    val duration: Int,
    val route: String? = null,
    val placement: OnboardingPageLayoutData,
) : JsonEncodable<AdOnboardingLayoutData> {

    /**
     * The ad's item name and id, and the category (the feature name) its events are logged under.
     */
    @Serializable
    data class Analytics(
        val name: String,
        val id: String,
        val category: String? = null,
    )

    override fun serializer(): KSerializer<AdOnboardingLayoutData> = Companion.serializer()
}
