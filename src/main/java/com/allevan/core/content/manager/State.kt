package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.InstantSerializer

/**
 * Life-cycle state of one content, kept in its StateHistory (history.json, "_states").
 * The sealed serializer writes each state with a "type" field naming its class.
 * Order: Created, Opening, Opened / OpeningFailed, Processing, Processed / ProcessingFailed,
 * Applying, Applied / ApplyingFailed, Cleaned.
 */
@Serializable
sealed class State {

    @Serializable
    @SerialName("Created")
    class Created : State()

    @Serializable
    @SerialName("Opening")
    class Opening : State()

    @Serializable
    @SerialName("OpeningFailed")
    class OpeningFailed : State()

    @Serializable
    @SerialName("Opened")
    class Opened(@JvmField val recipeInfos: Set<ContentRecipeInfo>) : State()

    @Serializable
    @SerialName("Processing")
    class Processing : State()

    @Serializable
    @SerialName("ProcessingFailed")
    class ProcessingFailed : State()

    @Serializable
    @SerialName("Processed")
    class Processed(@JvmField val recipeKeys: Set<ContentRecipeKey>) : State()

    @Serializable
    @SerialName("Applying")
    class Applying : State()

    @Serializable
    @SerialName("ApplyingFailed")
    class ApplyingFailed : State()

    @Serializable
    @SerialName("Applied")
    class Applied @JvmOverloads constructor(
        @JvmField val recipeKeys: Set<ContentRecipeKey>,
        @JvmField
        @Serializable(with = InstantSerializer::class)
        val appliedAt: Instant? = Instant.now(),
    ) : State()

    @Serializable
    @SerialName("Cleaned")
    class Cleaned : State()

    override fun toString(): String = this::class.simpleName ?: "State"
}
