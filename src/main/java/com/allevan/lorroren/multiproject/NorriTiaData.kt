/*
 * Models a list of projects plus optional screen and onboarding analytics as kotlinx.serialization
 * data, and ties the whole structure to JsonEncodable by exposing its generated serializer.
 */
package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
public data class NorriTiaData(
    val projects: List<Project>,
    val analytics: Analytics? = null,
    val onboardingAnalytics: OnboardingPageLayoutData.OnboardingAnalytics? = null,
) : JsonEncodable<NorriTiaData> {

    /**
     * Returns the plugin-generated serializer from the companion, so JsonEncodable works with this
     * exact type.
     */
    override fun serializer(): KSerializer<NorriTiaData> = Companion.serializer()

    @Serializable
    public data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content
    ) {
        @Serializable
        public data class Content(
            val project: String,
            val otaApiUrl: String
        )

        @Serializable
        public data class ProjectDate(
            val start: String? = null,
            val end: String? = null
        )
    }

    @Serializable
    public data class Analytics(val screenName: String)
}
