/*
 * Serializable page model pairing a list of ad onboarding entries with optional analytics that
 * defaults to null, and able to encode itself to JSON.
 */
package com.allevan.lorroren.onboarding.ads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class AdOnboardingPageData(
    @JvmField val ads: List<AdOnboardingData>,
    @JvmField val analytics: Analytics? = null
) : JsonEncodable<AdOnboardingPageData> {

    /**
     * Returns the serializer generated by the serialization plugin, so generic JsonEncodable code
     * can encode this page without knowing its type.
     */
    override fun jsonSerializer(): KSerializer<AdOnboardingPageData> = serializer()

    @Serializable
    data class Analytics(@JvmField val featureName: String? = null)
}
