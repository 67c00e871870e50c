/*
 * An ordered, serializable record of content states that starts with one Created entry and is
 * stored under the _states JSON key.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
class StateHistory(
    @SerialName("_states") val states: MutableList<State> = mutableListOf(State.Created()),
) : JsonEncodable<StateHistory> {
    /**
     * For a history of Created, Processed, Applied, Processed, this returns the keys of the second
     * Processed entry, and it returns null when no Processed entry exists.
     */
    fun getProcessedRecipeKeys(): Set<ContentRecipeKey>? {
        return states.filterIsInstance<State.Processed>().lastOrNull()?.recipeKeys
    }

    override fun serializer2() = serializer()
    override fun getFormat() = JsonEncodable.JsonCodecs.defaultFormat()
    override fun serializeToString() = JsonEncodable.JsonCodecs.toJsonString(this)
}
