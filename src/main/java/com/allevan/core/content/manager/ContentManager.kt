package com.allevan.core.content.manager

import app.content2.ConfigRecipe
import com.allevan.core.content.recipe.ContentRecipeKey

/**
 * Failures of the content manager (open, process, apply). Error mappers pass these through
 * unchanged and wrap any other error in OpenException, ProcessException or ApplyException.
 */
sealed class ContentManager(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    class NotOpenedException : ContentManager("Content is not opened")

    class AlreadyProcessedException : ContentManager("Content is already processed")

    class NoRecipesException : ContentManager("No recipes to process or apply")

    class InvalidStateException(@JvmField val state: State) : ContentManager("Invalid content state: $state")

    class KeyMismatchException(
        @JvmField val processedKeys: Set<ContentRecipeKey>,
        @JvmField val keys: Set<ContentRecipeKey>,
    ) : ContentManager("Recipe keys $keys differ from the processed keys $processedKeys")

    class OpenException(cause: Throwable?) : ContentManager("Opening content failed: $cause", cause)

    class ProcessException(cause: Throwable?, @JvmField val content: Content) :
        ContentManager("Processing failed for $content: $cause", cause)

    class ApplyException(cause: Throwable?, @JvmField val content: Content) :
        ContentManager("Applying failed for $content: $cause", cause)

    /** A recipe step that failed: emitted as a value by the recipe flows, not thrown. */
    data class ContentManagerFailure(val error: Throwable, val recipe: ConfigRecipe)
}
