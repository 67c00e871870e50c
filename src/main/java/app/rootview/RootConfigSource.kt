package app.rootview

import app.content2.ConfigRecipe
import app.content2.ConfigRecipeBase
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.rootview.RootViewConfiguration
import content.Recipe
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import serialization.JsonEncodable

/**
 * The root view configuration, the feature the app opens with: the "LorroRen.RootView" v1 recipe,
 * whose folder lorroRen/rootView holds a config.json {"feature": {"key": ..., "params": ...}}.
 */
class RootConfigSource : ConfigRecipeBase<RootViewConfiguration>(
    { text -> JsonEncodable.decodeFromString(RootViewConfiguration.serializer(), text) },
    { config, file -> file.writeText(JsonEncodable.JsonCodecs.toJsonString(config)) },
), Recipe {

    // Every load is given on, an equal one too: each rebuilds the root layout (after a project
    // switch, say, whose root is the same).
    private val state = MutableSharedFlow<RootViewConfiguration?>(replay = 1).apply { tryEmit(null) }

    private val contentKey = ContentRecipeKey("LorroRen.RootView", 1)

    fun getConfigFlow(): MutableSharedFlow<RootViewConfiguration?> = state

    fun getConfig(): RootViewConfiguration? = state.replayCache.lastOrNull()

    fun setConfig(config: RootViewConfiguration?) {
        state.tryEmit(config)
    }

    override suspend fun loadConfig(configFile: File) {
        setConfig(parser(ConfigRecipe.ConfigFilesKt.configFile(configFile).readText()))
    }

    override fun getRecipeName(): String = "lorroRen/rootView"

    override fun getKey(): ContentRecipeKey = contentKey

    override fun reset() {
        setConfig(null)
    }
}
