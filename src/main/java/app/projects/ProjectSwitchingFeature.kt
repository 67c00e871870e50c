/*
 * Builds the switching screen from its parameters. parseParams decodes ProjectSwitchingData,
 * createFragmentFromParams copies it into ProjectSwitchingLayoutData for a
 * ProjectSwitchingFragment, and buildRedirectionHash keys the screen by project. The companion's
 * route builds such parameters from a picker project and encodes them to JSON, which parseParams
 * later decodes, so both mappings must carry the same fields.
 */
package app.projects

import androidx.fragment.app.Fragment
import app.projects.ui.ProjectSwitchingFragment
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import com.allevan.lorroren.multiproject.ProjectSwitchingData
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import feature.layout.BaseFeatureInitializer
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * The switching screen ("LorroRen.ProjectSwitching") `{project: {name, content: {project,
 * otaApiUrl}}, analytics: {screenName}}`: it downloads the project's content and applies it.
 */
class ProjectSwitchingFeature : BaseFeatureInitializer<ProjectSwitchingData>() {

    override fun getKey(): FeatureKey = FEATURE_KEY

    override fun parseParams(jsonElement: JsonElement): ProjectSwitchingData =
        JsonEncodable.parse<ProjectSwitchingData>(jsonElement)

    override fun createFragmentFromParams(params: ProjectSwitchingData): Fragment {
        val project = params.project
        // Unlike in the picker, analytics are required here, so their screenName is read without a
        // null check. A missing date becomes a null ProjectDate.
        return ProjectSwitchingFragment(
            ProjectSwitchingLayoutData(
                ProjectSwitchingLayoutData.Project(
                    project.name,
                    project.date?.let { ProjectSwitchingLayoutData.Project.ProjectDate(it.start, it.end) },
                    project.image,
                    ProjectSwitchingLayoutData.Project.Content(project.content.project, project.content.otaApiUrl),
                ),
                ProjectSwitchingLayoutData.Analytics(params.analytics.screenName),
            )
        )
    }

    /**
     * Adding the project key gives switching screens for different projects distinct hashes, while
     * two screens for the same project share one.
     */
    override fun buildRedirectionHash(params: ProjectSwitchingData): RedirectionHash =
        RedirectionHash(FEATURE_KEY, params.project.content.project)

    /**
     * route passes ProjectSwitchingData.Analytics() built from its own defaults rather than the
     * picker's analytics, and wraps the data in a Route.Push.
     */
    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("LorroRen.ProjectSwitching")

        /** The route the picker opens to switch to [project]. */
        @JvmStatic
        fun route(project: NorriTiaLayoutData.Project): Route = Route.Push(
            FeatureInfo(
                FEATURE_KEY,
                ProjectSwitchingData(
                    ProjectSwitchingData.Project(
                        project.name,
                        project.date?.let { ProjectSwitchingData.Project.ProjectDate(it.start, it.end) },
                        project.image,
                        ProjectSwitchingData.Project.Content(project.content.project, project.content.otaApiUrl),
                    ),
                    ProjectSwitchingData.Analytics(),
                ).toJsonElement(),
            )
        )
    }
}
