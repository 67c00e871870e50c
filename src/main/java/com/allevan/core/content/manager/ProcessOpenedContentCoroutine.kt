/*
 * Processes content that has been opened: it checks the state, marks the content Processing and
 * gives each recipe a fresh output folder. It then passes every combined set of recipe results to
 * ProcessedContentsCoroutine, which stores them and emits the content.
 */
package com.allevan.core.content.manager

import app.content2.ContentRecipe
import flowutil.combineAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import java.io.File

class ProcessOpenedContentCoroutine(
    private val processor: ConcreteContentProcessor,
    private val content: Content,
    private val items: Set<ContentRecipe>
) {

    suspend operator fun invoke(coroutineProducer: ProducerScope<Content>) {
        // Only Opened content goes on; earlier states throw NotOpenedException and every later
        // state throws AlreadyProcessedException, so content is never processed twice.
        when (val currentState = content.currentState) {
            is State.Created, is State.Opening, is State.OpeningFailed -> {
                throw ContentManager.NotOpenedException()
            }

            is State.Processing, is State.ProcessingFailed, is State.Processed,
            is State.Applying, is State.ApplyingFailed, is State.Applied,
            is State.Cleaned -> {
                throw ContentManager.AlreadyProcessedException()
            }

            is State.Opened -> {
                // continue
            }
        }

        if (items.isEmpty()) throw ContentManager.NoRecipesException()

        processor.prepareProcessing(content)
        content.pushState(State.Processing())

        val archive = processor.archiveDirectory(content)
        val output = processor.outputDirectory(content, items.toMutableList())
        // Clears results left from earlier runs; listFiles returns null if the folder does not
        // exist, and then nothing is deleted.
        output.listFiles()?.forEach { it.deleteRecursively() }
        // Each recipe gets its own output folder; their result flows are combined into lists
        val flows = combineAll(items.map { item ->
            val entry = File(archive, item.recipeName)
            val itemOutput = File(output, item.recipeName).also { it.mkdirs() }
            item.prepareFromArchive(entry, itemOutput)
        })
        // collectLatest cancels an unfinished store-and-send when a newer combined list arrives,
        // so only the latest results are sure to be stored.
        flows.collectLatest(
            ProcessedContentsCoroutine(processor, coroutineProducer, content)::invoke
        )
    }

}
