/*
 * Serializable recipe key made of a name, a version and an optional implementation number.
 */
package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable
import recipekey.BaseRecipeKey

@Serializable
data class ContentRecipeKey @JvmOverloads constructor(
    override val name: String,
    override val version: Int,
    override val implementation: Int? = null
) : BaseRecipeKey() {

    /**
     * Built once from name and version only, so implementation does not affect info.
     */
    override val info: ContentRecipeInfo = ContentRecipeInfo(name, version)

}
