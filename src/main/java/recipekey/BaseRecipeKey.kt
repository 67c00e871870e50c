package recipekey

import com.allevan.core.content.recipe.ContentRecipeInfo

/**
 * Identity of a recipe: its name and version, an optional implementation number, and the
 * name-and-version [info] that recipes are matched by.
 */
abstract class BaseRecipeKey {
    abstract val name: String
    abstract val version: Int
    abstract val implementation: Int?
    abstract val info: ContentRecipeInfo
}
