/*
 * Decides whether a stored custom answer satisfies a condition, either once (matches, through
 * check) or as a Boolean flow (toFlow). Both paths read the stored Pelvalia state, fetched again
 * from the lazily provided local storage on every call. The flow path replaces a null state with
 * an unregistered default that has no answers, then hands it to CustomAnswerFlow.
 */
package com.allevan.pelvalia.conditions

import app.conditions.JsonConditionResolver
import app.conditions.flow.CustomAnswerFlow
import app.localstorage.LocalStorage
import app.widgets2.LazyProvider
import com.allevan.core.conditions.ConditionInfo
import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Condition "Pelvalia.CustomAnswer" `{key, value?}`: whether the registered attendee's answer
 * under key (the answers of the Pelvalia state) equals value, or, without a value, whether there
 * is a non-blank answer under key.
 */
class CustomAnswerCondition(
    private val localStorage: LazyProvider<LocalStorage>,
) : JsonConditionResolver<CustomAnswerCondition.CustomAnswerConditionData>(0) {

    /**
     * value defaults to null, so JSON with only a key asks for any non-blank answer.
     */
    @Serializable
    data class CustomAnswerConditionData(
        val key: String,
        val value: String? = null,
    ) : JsonEncodable<CustomAnswerConditionData> {
        override fun serializer(): KSerializer<CustomAnswerConditionData> = Companion.serializer()
    }

    /** Checks the stored state now. */
    fun check(parameter: CustomAnswerConditionData): Boolean {
        // A missing state and a missing key both leave answer null.
        val answer = state().value?.answers?.get(parameter.key)
        // Example: for answers {"size": " "}, {key: "size"} gives false because the answer is
        // blank. {key: "size", value: "M"} is true only for the answer "M", and a null answer
        // never equals a given value.
        return if (parameter.value == null) !answer.isNullOrBlank() else answer == parameter.value
    }

    override fun matches(parameter: CustomAnswerConditionData): Boolean = check(parameter)

    @Suppress("UNCHECKED_CAST")
    override fun toFlow(parameter: CustomAnswerConditionData): Flow<Boolean> =
        CustomAnswerFlow((state().stateFlow as Flow<PelvaliaState?>).map { it ?: PelvaliaState(isRegistered = false) }, this, parameter)

    override fun parse(conditionParameters: JsonElement): CustomAnswerConditionData =
        JsonEncodable.parse<CustomAnswerConditionData>(conditionParameters)

    private fun state() = localStorage.get().scope.pelvaliaStorage().state

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.CustomAnswer")
    }
}
