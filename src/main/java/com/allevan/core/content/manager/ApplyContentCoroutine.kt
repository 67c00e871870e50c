/*
 * Runs a set of recipes over content that is already processed or applied and emits the content
 * each time their combined results change. It checks the state, the recipes and the recorded keys,
 * then marks the content Applying. Each recipe is prepared from its own folder, and every combined
 * emission goes to applyResults.
 */
package com.allevan.core.content.manager

import flowutil.combineAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import app.content2.ContentRecipe
import java.io.File

fun ConcreteContentProcessor.apply(
    content: Content,
    steps: Set<ContentRecipe>,
): Flow<Content> = channelFlow {
    // This check runs before prepare, so content in any other state is rejected without being
    // prepared.
    when (val state = content.getCurrentState()) {
        is State.Applied, is State.Processed -> {
            /* are ok states of content used with an apply function */
        }

        else -> throw ContentManager.InvalidStateException(state)
    }

    prepare(content)

    if (steps.isEmpty()) {
        throw ContentManager.NoRecipesException()
    }

    // The keys come from the latest Processed entry, so a history with no Processed state fails
    // here even if its current state is Applied.
    checkNotNull(content.stateHistory.getProcessedRecipeKeys()) {
        "Processed recipe keys shouldn't be null in $content"
    }.also { processedKeys ->
        if (processedKeys != steps.toKeySet()) {
            throw ContentManager.KeyMismatchException(processedKeys, steps.toKeySet())
        }
    }

    content.pushState(State.Applying())

    val results = steps.map { step ->
        val dirPath = archiveDirectory(
            content = content,
            recipeKeys = steps.toKeySet(),
        )
        // Each recipe gets a subfolder named after it inside the same archive directory.
        File(dirPath, step.recipeName).also { it.mkdirs() }.let { step.prepareFromFile(it) }
    }
        .let { combineAll(it) }

    // Every combined emission stores the results and republishes the content.
    results.collectLatest { list ->
        applyResults(content, steps, list, this@channelFlow)
    }
}
