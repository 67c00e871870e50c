package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The params of a main action card page: a card with a title and a text over a background image,
 * a main button and an optional skip button. Texts are translation keys or plain text.
 */
@Serializable
data class MainActionCardData(
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val backgroundImage: String? = null,
    @JvmField val mainButton: Button,
    @JvmField val skipButton: Button? = null,
    @JvmField val analytics: OnboardingPageLayoutData.OnboardingAnalytics? = null,
) : JsonEncodable<MainActionCardData> {

    /**
     * A button's title, and the route it opens (none when null).
     */
    @Serializable
    data class Button(
        val title: String,
        val route: String? = null,
    )

    override fun serializer(): KSerializer<MainActionCardData> = Companion.serializer()
}
