package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * This data class is used to get the data for the project switching layout.
 */
@Serializable
data class ProjectSwitchingLayoutData(
    /**
     * The data of the current project
     */
    val project: Project,
    /**
     * The data for analytics
     */
    val analytics: Analytics,
    /**
     * The data for onboarding, if any.
     */
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : JsonEncodable<ProjectSwitchingLayoutData> {

    override fun kSerializer(): KSerializer<ProjectSwitchingLayoutData> = Companion.serializer()

    /**
     * Only name and content must be present when decoding; a missing date or image becomes null.
     */
    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {
        // Either bound may be absent and decodes as null.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        // Both fields have no default, so decoding fails if either key is missing.
        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
