/*
 * Turns the picker feature's JSON parameters into NorriTiaData, then into a NorriTiaFragment fed
 * with NorriTiaLayoutData. parseParams yields the data that both the fragment builder and the hash
 * builder take.
 */
package app.projects

import androidx.fragment.app.Fragment
import app.projects.ui.NorriTiaFragment
import com.allevan.lorroren.multiproject.NorriTiaData
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import feature.layout.BaseFeatureInitializer
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * The project picker ("LorroRen.NorriTia") `{projects: [{name, date?, image?, content: {project,
 * otaApiUrl}}], analytics?: {screenName}}`: the projects the app can switch to.
 */
class NorriTiaFeature : BaseFeatureInitializer<NorriTiaData>() {

    override fun getKey(): FeatureKey = FEATURE_KEY

    override fun parseParams(jsonElement: JsonElement): NorriTiaData =
        JsonEncodable.parse<NorriTiaData>(jsonElement)

    /**
     * Copies each project field by field and keeps the list order. A project without a date gets a
     * null ProjectDate, and absent analytics stay null.
     */
    override fun createFragmentFromParams(params: NorriTiaData): Fragment =
        NorriTiaFragment(
            NorriTiaLayoutData(
                projects = params.projects.map { project ->
                    NorriTiaLayoutData.Project(
                        project.name,
                        project.date?.let { NorriTiaLayoutData.Project.ProjectDate(it.start, it.end) },
                        project.image,
                        NorriTiaLayoutData.Project.Content(project.content.project, project.content.otaApiUrl),
                    )
                },
                analytics = params.analytics?.let { NorriTiaLayoutData.Analytics(it.screenName) },
            )
        )

    /**
     * The hash holds only the feature key, so pickers with different project lists share one hash.
     */
    override fun buildRedirectionHash(params: NorriTiaData): RedirectionHash = RedirectionHash(FEATURE_KEY)

    companion object {
        // Shared by getKey and by the binding in ProjectsModule.
        @JvmField
        val FEATURE_KEY = FeatureKey("LorroRen.NorriTia")
    }
}
