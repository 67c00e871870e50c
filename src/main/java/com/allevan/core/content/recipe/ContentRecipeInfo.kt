/*
 * Serializable name and version pair that identifies a content recipe.
 */
package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable

@Serializable
data class ContentRecipeInfo(val name: String, val version: Int)
