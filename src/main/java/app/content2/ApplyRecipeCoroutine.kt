package app.content2

import java.io.File

/**
 * Suspending lambda of the recipe's apply step: runs the recipe on a single file.
 */
internal class ApplyRecipeCoroutine(
    private val recipe: ConfigRecipe,
    private val file: File,
) {
    /**
     * Exceptions from loadConfig reach the caller; nothing is caught here.
     */
    suspend operator fun invoke() {
        recipe.loadConfig(file)
    }
}
