/*
 * Serializable onboarding configuration holding a list of pages, made JSON-encodable by exposing
 * its own serializer.
 */
package com.allevan.lorroren.onboarding.recipe

import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class OnboardingConfiguration(
    val pages: List<OnboardingPageInfo>
) : JsonEncodable<OnboardingConfiguration> {
    /**
     * Returns the serializer generated for this class by kotlinx.serialization.
     */
    override val serializer: KSerializer<OnboardingConfiguration>
        get() = serializer()
}
