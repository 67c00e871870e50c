/*
 * Models, as kotlinx.serialization classes, a project-switching payload: the project's name,
 * optional dates and image, content identifiers and analytics, with onboarding analytics absent
 * unless given.
 */
package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ProjectSwitchingData(
    val project: Project,
    val analytics: Analytics,
    val onboardingAnalytics: OnboardingPageLayoutData.OnboardingAnalytics? = null
) : JsonEncodable<ProjectSwitchingData> {

    override fun jsonSerializer(): KSerializer<ProjectSwitchingData> = serializer()

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {

        // Either bound may be missing; each decodes to null when its key is absent.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }

    @Serializable
    data class Analytics(
        // Must be present in serialized input even though a default exists for code
        @Required val screenName: String = "Project Switching",
    )
}
