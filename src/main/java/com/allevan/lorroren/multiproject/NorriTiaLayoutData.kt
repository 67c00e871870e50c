package com.allevan.lorroren.multiproject

import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Layout data model for Project Switcher Screen.
 *
 * @property projects list of projects
 * @property analytics analytics information for project switcher screen
 * @property onboardingPageLayoutData optional [OnboardingPageLayoutData] for an onboarding page.
 */
@Serializable
public data class NorriTiaLayoutData(
    val projects: List<Project>,
    val analytics: Analytics? = null,
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null
) : JsonEncodable<NorriTiaLayoutData> {

    /**
     * Project Switcher Screen analytics information
     * @property screenName Name of the screen.
     */
    @Serializable
    public data class Analytics(val screenName: String)

    /**
     * Project definition.
     *
     * @property name Project name
     * @property date Project start and end dates
     * @property image Project image
     * @property content project name and OTA API url of the project.
     */
    @Serializable
    public data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content
    ) {
        /**
         * Project content information.
         * @property project Project Name
         * @property otaApiUrl OTA API Url for the given project.
         */
        @Serializable
        public data class Content(val project: String, val otaApiUrl: String)

        /**
         * Project start and end dates
         * @property start start date
         * @property end end date
         */
        @Serializable
        public data class ProjectDate(
            val start: String? = null,
            val end: String? = null
        )
    }

    /**
     * Returns the serializer the kotlinx.serialization plugin generates for this class, so code
     * that only sees a JsonEncodable can still encode it. The nested types are handled through it.
     * When decoding, fields with defaults may be left out and become null, while projects and each
     * project's name and content, with both of its strings, must be present.
     */
    override fun serializer(): KSerializer<NorriTiaLayoutData> = NorriTiaLayoutData.serializer()
}
