package app.content2

import flow.b1_2
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A recipe whose folder holds one config.json of type C: [parser] reads its text, [writer] writes
 * a configuration back. (recipe.RecipeTemplate is the same base; [decoder] is [parser] under the
 * name its subclasses use.)
 *
 * Preparing from the archive reads the archive folder's config.json and writes it into the output
 * folder, so a config that does not decode fails while the content is opened; preparing from the
 * output folder loads it ([loadConfig], given by subclasses). Each step runs through
 * TryExecuteCoroutine: it emits null when it succeeds, or a ContentManagerFailure with the error
 * and this recipe.
 */
abstract class ConfigRecipeBase<C>(
    @JvmField val parser: (String) -> C,
    @JvmField val writer: (C, File) -> Unit,
) : ConfigRecipe {

    @JvmField
    val decoder: (String) -> C = parser

    /** The recipe's folder in the archive; subclasses give it under one of these three names. */
    override fun getRecipeName(): String = getPath()

    open fun getPath(): String = getName()

    open fun getName(): String = getRecipeName()

    override suspend fun mergeConfig(sourceFolder: File, configFile: File) {
        val configuration = parser(ConfigRecipe.ConfigFilesKt.configFile(sourceFolder).readText())
        configFile.mkdirs()
        writer(configuration, ConfigRecipe.ConfigFilesKt.configFile(configFile))
    }

    override fun prepareFromFile(file: File): b1_2<*> = tryToExecute(ApplyRecipeCoroutine(this, file)::invoke)

    override fun prepareFromArchive(file: File, file1: File): b1_2<*> =
        tryToExecute(ProcessRecipeCoroutine(this, file, file1)::invoke)

    @Suppress("UNCHECKED_CAST")
    private fun tryToExecute(block: suspend () -> Unit): b1_2<Any?> {
        val step: suspend FlowCollector<Any?>.() -> Unit = { TryExecuteCoroutine(block, this@ConfigRecipeBase)(this) }
        return b1_2(step as Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>)
    }
}
