package app.content2

import java.io.File

/**
 * Suspending lambda of the recipe's process step: hands both files to the recipe.
 */
internal class ProcessRecipeCoroutine(
    private val recipe: ConfigRecipe,
    private val sourceFile: File,
    private val targetFile: File,
) {
    suspend operator fun invoke() {
        // sourceFile goes first and targetFile second, in constructor order.
        recipe.mergeConfig(sourceFile, targetFile)
    }
}
