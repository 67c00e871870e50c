package app.onboarding2

import app.content2.ConfigFileLoader
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration
import content.Recipe
import java.io.File
import serialization.JsonEncodable

/**
 * The onboarding recipe ("LorroRen.Onboarding" v1, folder lorroRen/onboarding): its config.json
 * lists the app's onboarding pages, read into the shared OnboardingConfigurationSource; the root
 * layout shows them before the first feature. Bound with the qualifier "recipe";
 * OnboardingConfigFileSource loads the app's own override instead.
 */
open class OnboardingConfigurationLoader(
    configurationHolder: OnboardingConfigurationSource,
) : ConfigFileLoader<OnboardingConfiguration, OnboardingConfigurationSource>(
    configurationHolder,
    { text: String -> JsonEncodable.decodeFromString(OnboardingConfiguration.serializer(), text) },
    { configuration: OnboardingConfiguration, file: File -> file.writeText(configuration.serializeToString()) },
), Recipe {

    /**
     * The recipe's folder in the content, which is also the name of the app's override folder.
     */
    @JvmField
    val configurationName: String = "lorroRen/onboarding"

    private val contentKey = ContentRecipeKey("LorroRen.Onboarding", 1)

    override fun getRecipeName(): String = configurationName

    override fun getKey(): ContentRecipeKey = contentKey

    override suspend fun loadConfig(file: File) = loadFromFile(file)

    /**
     * Reads the folder's config.json into the holder.
     */
    open suspend fun loadFromFile(file: File) {
        super.loadConfig(file)
    }

    /**
     * The applied content has no onboarding, so no page is shown.
     */
    override fun reset() {
        holder.state.value = null
    }
}
