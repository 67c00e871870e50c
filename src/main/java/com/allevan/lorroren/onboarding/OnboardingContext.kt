package com.allevan.lorroren.onboarding

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Memorizes the context for an onboarding page(s).
 *
 * @property redirectionHash - the optional redirection hash
 * @property pages - the pages of the onboarding
 * @property feature - optional feature info
 * @property isAppOnboarding - indicator if this is the app onboarding
 */
@Serializable
data class OnboardingContext(
    val redirectionHash: RedirectionHash? = null,
    val pages: List<OnboardingPageInfo>,
    val feature: FeatureInfo? = null,
    val isAppOnboarding: Boolean
) : JsonEncodable<OnboardingContext> {

    /**
     * Supplies the serializer for JsonEncodable; pages and isAppOnboarding have no default, so
     * decoding fails when either is absent.
     */
    override fun serializer(): KSerializer<OnboardingContext> {
        // Qualified with the class name, so this calls the generated companion serializer, not
        // this method recursively.
        return OnboardingContext.serializer()
    }
}
