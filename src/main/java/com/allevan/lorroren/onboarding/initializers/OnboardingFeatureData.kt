package com.allevan.lorroren.onboarding.initializers

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The params of the onboarding feature ("LorroRen.Onboarding"): the pages to show, and the id the
 * feature's redirection hash carries. Both are required.
 */
@Serializable
data class OnboardingFeatureData(
    @JvmField val redirectionId: String,
    @JvmField val pages: List<OnboardingPageInfo>,
) : JsonEncodable<OnboardingFeatureData> {
    override fun serializer(): KSerializer<OnboardingFeatureData> = Companion.serializer()
}
