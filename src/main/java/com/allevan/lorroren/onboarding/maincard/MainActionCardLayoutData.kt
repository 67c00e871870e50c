package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The main action card page as shown, with the onboarding page it stands for.
 */
@Serializable
data class MainActionCardLayoutData(
    val title: String,
    val text: String,
    val backgroundImage: String? = null,
    val mainButton: MainActionCardData.Button,
    val skipButton: MainActionCardData.Button? = null,
    val page: OnboardingPageLayoutData,
) : JsonEncodable<MainActionCardLayoutData> {
    override fun serializer(): KSerializer<MainActionCardLayoutData> = Companion.serializer()
}
