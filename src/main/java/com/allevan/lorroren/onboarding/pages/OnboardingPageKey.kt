/*
 * Serializable page key made of a name and an integer version; two keys are equal only when both
 * match.
 */
package com.allevan.lorroren.onboarding.pages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class OnboardingPageKey(
    val name: String,
    val version: Int,
) : JsonEncodable<OnboardingPageKey> {
    override val serializer: KSerializer<OnboardingPageKey>
        get() = OnboardingPageKey.serializer()
}
