/*
 * Describes one content item, an archive with version, schema and project, that carries an ordered
 * history of states it has passed through. Equality and hashing use only project, version and
 * schema, so items sharing those values collapse in sets. Derived properties read the latest
 * state, the processed recipe keys and the recipe infos of the first Opened state.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class Content(
    @JvmField val archive: ContentArchive,
    @JvmField val version: Int,
    @JvmField val schema: Int,
    @JvmField val project: String,
) : JsonEncodable<Content> {

    /**
     * Declared in the body, so copy() builds a fresh, separate history instead of sharing this
     * one.
     */
    val stateHistory: StateHistory = StateHistory()

    override fun serializer2(): KSerializer<Content> = serializer()
    override fun getFormat() = JsonEncodable.JsonCodecs.defaultFormat()
    override fun serializeToString() = JsonEncodable.JsonCodecs.toJsonString(this)

    /**
     * Assumes the history holds at least one state; last() throws on an empty list.
     */
    val currentState get() = stateHistory.states.last()

    val recipeKeys: Set<ContentRecipeKey> get() = stateHistory.getProcessedRecipeKeys().orEmpty()

    /**
     * Empty when no Opened state exists or its recipeInfos is null.
     */
    val recipeInfos: Set<ContentRecipeInfo>
        get() = stateHistory.states.filterIsInstance<State.Opened>().firstOrNull()?.recipeInfos.orEmpty()

    // Only records the state when its type differs from the current one.
    fun pushState(state: State) {
        // Compares classes only: if the last state is Opened, a second Opened with different data
        // is dropped.
        if (state::class != stateHistory.states.last()::class) {
            stateHistory.states.add(state)
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Content)?.let { project == it.project && version == it.version && schema == it.schema }
            ?: false
    }

    override fun hashCode(): Int {
        var result = project.hashCode()
        // Combines the same three fields equals checks, so equal items always hash equally.
        result = 31 * result + version
        result = 31 * result + schema
        return result
    }

    override fun toString() = "Content(archive=$archive, project='$project', currentState=$currentState)"
}
