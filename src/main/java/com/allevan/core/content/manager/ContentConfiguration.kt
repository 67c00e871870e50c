/*
 * A serializable list of recipe entries. An entry with no key decodes it as null, and one with no
 * enabled flag decodes it as false.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import kotlinx.serialization.Serializable

@Serializable
data class ContentConfiguration(
    @JvmField val recipes: List<Recipe>,
) {
    @Serializable
    data class Recipe(
        @JvmField val key: ContentRecipeInfo? = null,
        @JvmField val enabled: Boolean = false,
    )
}
