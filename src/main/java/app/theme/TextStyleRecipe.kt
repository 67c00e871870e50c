package app.theme

import app.content2.ConfigRecipe
import app.content2.ConfigRecipeBase
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration
import content.Recipe
import java.io.File
import serialization.JsonEncodable

/**
 * The text styles of the content: the "LorroRen.TextStyle" v1 recipe, whose folder
 * lorroRen/textStyle holds a config.json of the TextStyleConfiguration, which the app's ThemeConfig
 * styles come from.
 */
class TextStyleRecipe : ConfigRecipeBase<TextStyleConfiguration>(
    { text -> JsonEncodable.decodeFromString(TextStyleConfiguration.serializer(), text) },
    { config, file -> file.writeText(JsonEncodable.JsonCodecs.toJsonString(config)) },
), Recipe {

    private val contentKey = ContentRecipeKey("LorroRen.TextStyle", 1)

    override suspend fun loadConfig(configFile: File) {
        ThemeConfig.instance.configuration = parser(ConfigRecipe.ConfigFilesKt.configFile(configFile).readText())
    }

    override fun getRecipeName(): String = "lorroRen/textStyle"

    override fun getKey(): ContentRecipeKey = contentKey

    /** The applied content has no text styles: every style uses the system font. */
    override fun reset() {
        ThemeConfig.instance.configuration = null
    }
}
