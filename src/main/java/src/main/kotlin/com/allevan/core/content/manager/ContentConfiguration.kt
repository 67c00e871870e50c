package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import kotlinx.serialization.Serializable

/**
 * Serializable so the recipe list round-trips as one object.
 */
@Serializable
data class ContentConfiguration(
    val recipes: List<Recipe>,
) {
    @Serializable
    data class Recipe(
        val key: ContentRecipeInfo,
        val enabled: Boolean,
    )
}
