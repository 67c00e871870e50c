package content.storage

import app.content2.ConfigRecipe
import com.allevan.core.content.manager.ContentManager.ContentManagerFailure
import com.allevan.core.content.recipe.ContentRecipeKey
import content.Recipe
import content.repository.ContentRepository
import flow.b1_2
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A recipe whose folder holds plain files (pages and what they show) instead of a configuration:
 * preparing from the archive copies the folder into the content's output as it is, preparing from
 * the output hands the folder to the repository. Each step emits null when it succeeds, or a
 * ContentManagerFailure with the error and this recipe.
 */
abstract class BaseFileStorage(@JvmField val repository: ContentRepository) : ConfigRecipe, Recipe {

    /**
     * The recipe's folder in the content, which is also the name of the app's override folder.
     */
    @JvmField
    val storageName: String = repository.recipeName

    override fun getRecipeName(): String = storageName

    override fun getKey(): ContentRecipeKey = repository.recipeKey

    /**
     * Makes the files of this folder the ones the repository finds.
     */
    open suspend fun prepareFile(file: File) {
        repository.directory = file
    }

    override suspend fun loadConfig(configFile: File) = prepareFile(configFile)

    override suspend fun mergeConfig(sourceFolder: File, configFile: File) {
        sourceFolder.copyRecursively(configFile, overwrite = true)
    }

    override fun prepareFromFile(file: File): b1_2<*> = step { loadConfig(file) }

    override fun prepareFromArchive(file: File, file1: File): b1_2<*> = step { mergeConfig(file, file1) }

    /**
     * The applied content has no such recipe, so the repository finds no files.
     */
    override fun reset() {
        repository.directory = null
    }

    /** Every Throwable but cancellation is emitted as a failure instead of rethrown. */
    @Suppress("UNCHECKED_CAST")
    private fun step(block: suspend () -> Unit): b1_2<Any?> {
        val run: suspend FlowCollector<Any?>.() -> Unit = {
            val failure = try {
                block()
                null
            } catch (t: Throwable) {
                if (t is kotlinx.coroutines.CancellationException) throw t
                ContentManagerFailure(t, this@BaseFileStorage)
            }
            emit(failure)
        }
        return b1_2(run as Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>)
    }
}
