/*
 * Serializable page layout record holding a page id and optional analytics details.
 */
package com.allevan.lorroren.onboarding.pages.ui

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageLayoutData(
    val pageId: String,
    val onboardingAnalytics: OnboardingAnalytics? = null
) {
    /**
     * Analytics part; featureName falls back to null when absent from input.
     */
    @Serializable
    data class OnboardingAnalytics(
        val screenName: String,
        val featureName: String? = null
    )
}
