package com.allevan.core.content.manager

import app.content.coroutines.ContentProcessor
import app.content.coroutines.ProcessErrorMapper
import app.content.coroutines.ProcessorApplyErrorMapper
import app.content.coroutines.ProcessorOpenErrorMapper
import app.content2.ContentRecipe
import app.files.Directories
import archive.opener.ArchiveFlowFactory
import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import flow.r0_2
import jp.r_2

/**
 * The content engine. A content lives in `<contents>/<project>/<version>_<schema>/`:
 * opening unzips its archive into `archive/` (the working directory) and records the enabled
 * recipes; processing lets each recipe prepare its folder into `recipes-<keys>/` (one output
 * directory per recipe set) and drops the working directory; applying loads each recipe's
 * prepared folder into its holder.
 */
class ConcreteContentProcessor(
    internal val backend: ArchiveFlowFactory,
    private val directories: Directories,
    internal val config: RunConfiguration.Content,
) : ContentProcessor {

    override fun openContent(content: Content): Flow<*> =
        r_2(r_2(r0_2(OpenContentAction(this, content, null), open(content)), OpenFailureHandler(content, null)), ProcessorOpenErrorMapper(null))

    override fun processRecipes(content: Content, unprocessedRecipes: Set<*>): Flow<*> {
        @Suppress("UNCHECKED_CAST")
        val recipes = unprocessedRecipes as Set<ContentRecipe>
        val processing = channelFlow<Content> { ProcessOpenedContentCoroutine(this@ConcreteContentProcessor, content, recipes)(this) }
        return r_2(r_2(r0_2(ProcessContentAction(this, content, recipes, null), processing), ProcessFailureHandler(this, content, null)), ProcessErrorMapper(content, null))
    }

    override fun applyRecipes(content: Content, keysToInclude: Set<*>): Flow<*> {
        @Suppress("UNCHECKED_CAST")
        val recipes = keysToInclude as Set<ContentRecipe>
        return r_2(r_2(apply(content, recipes), ApplyFailureHandler(content, null)), ProcessorApplyErrorMapper(content, null))
    }

    /** Deletes everything stored for [content] and marks it Cleaned. */
    override fun removeContent(content: Content) {
        contentDirectory(content).deleteRecursively()
        content.pushState(State.Cleaned())
    }

    /** Creates the content's directory; opening and applying start here. */
    internal fun prepare(content: Content): File = contentDirectory(content).also { it.mkdirs() }

    /** Processing needs the unzipped archive of an opened content. */
    internal fun prepareProcessing(content: Content): File {
        val working = workingDirectory(content)
        if (!working.isDirectory) throw ContentManager.NotOpenedException()
        return working
    }

    /** Where the archive of [content] is unzipped to. */
    internal fun createFile(content: Content): File = workingDirectory(content)

    /** The unzipped archive, one folder per recipe. */
    internal fun archiveDirectory(content: Content): File = workingDirectory(content)

    /** The prepared recipe folders of one recipe set, read when applying. */
    internal fun archiveDirectory(content: Content, recipeKeys: Set<ContentRecipeKey>): File =
        outputDirectory(content, recipeKeys)

    internal fun outputDirectory(content: Content, recipes: List<ContentRecipe>): File =
        outputDirectory(content, recipes.toKeySet())

    fun outputDirectory(content: Content, keys: Set<ContentRecipeKey>): File {
        val name = keys.sortedWith(compareBy({ it.name }, { it.version }))
            .joinToString("+") { "${it.name}@${it.version}" }
            .replace(Regex("[^A-Za-z0-9._@+-]"), "_")
            // A long recipe set would pass the file system's 255-byte name limit: its hash names it then.
            .let { if (it.length > 200) it.hashCode().toUInt().toString(16) else it }
        return File(contentDirectory(content), "recipes-$name").also { it.mkdirs() }
    }

    /** A recipe step emits null on success or a failure; the first failure fails the flow. */
    internal fun storeResults(results: List<Any?>) {
        results.filterIsInstance<ContentManager.ContentManagerFailure>().firstOrNull()?.let { throw it.error }
    }

    internal fun storeProcessedResults(items: List<Any?>) = storeResults(items)

    private fun contentDirectory(content: Content): File =
        File(File(directories.directory, content.project), "${content.version}_${content.schema}")

    private fun workingDirectory(content: Content): File = File(contentDirectory(content), "archive")

    companion object {
        @JvmStatic
        fun getWorkingDirectory(processor: ConcreteContentProcessor, content: Content): File =
            processor.workingDirectory(content)

        @JvmStatic
        fun getOutputDirectory(processor: ConcreteContentProcessor, content: Content, keys: Set<ContentRecipeKey>): File =
            processor.outputDirectory(content, keys)
    }
}

/** The archive opener under the names the open step uses: emits the directory it unzipped to. */
@Suppress("UNCHECKED_CAST")
internal fun ArchiveFlowFactory.open(version: Int, schema: Int, archive: ContentArchive, databaseFile: File): Flow<File> =
    createFlow(version, schema, archive, databaseFile) as Flow<File>

internal fun Collection<ContentRecipe>.toKeySet(): Set<ContentRecipeKey> = mapTo(LinkedHashSet()) { it.key }

internal fun Content.getCurrentState(): State = currentState
