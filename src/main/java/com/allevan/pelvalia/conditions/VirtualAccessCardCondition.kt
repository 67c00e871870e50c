/*
 * Decides whether the stored Pelvalia state lists a given virtual access card id, either once
 * (matches) or as a Boolean flow built by VirtualAccessCardFlow. Unlike the custom answer
 * condition, it holds the local storage directly and reads its Pelvalia state on each call.
 */
package com.allevan.pelvalia.conditions

import app.conditions.JsonConditionResolver
import app.conditions.flow.VirtualAccessCardFlow
import app.localstorage.LocalStorage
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
 * Condition "Pelvalia.VirtualAccessCard" `{cardId}`: whether the registered attendee holds the
 * virtual access card with that id (the card ids of the Pelvalia state).
 */
class VirtualAccessCardCondition(
    private val localStorage: LocalStorage,
) : JsonConditionResolver<VirtualAccessCardCondition.VirtualAccessCardConditionData>(0) {

    @Serializable
    data class VirtualAccessCardConditionData(
        val cardId: String,
    ) : JsonEncodable<VirtualAccessCardConditionData> {
        override fun serializer(): KSerializer<VirtualAccessCardConditionData> = Companion.serializer()
    }

    /**
     * False when no state is stored or its card list is null. Otherwise it is an exact,
     * case-sensitive match, so "A1" does not match a stored "a1".
     */
    override fun matches(parameter: VirtualAccessCardConditionData): Boolean =
        state().value?.virtualAccessCards?.contains(parameter.cardId) ?: false

    /**
     * A null state becomes an unregistered default whose card list is null, and the flow receives
     * that default instead of null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toFlow(parameter: VirtualAccessCardConditionData): Flow<Boolean> =
        VirtualAccessCardFlow((state().stateFlow as Flow<PelvaliaState?>).map { it ?: PelvaliaState(isRegistered = false) }, parameter)

    override fun parse(conditionParameters: JsonElement): VirtualAccessCardConditionData =
        JsonEncodable.parse<VirtualAccessCardConditionData>(conditionParameters)

    private fun state() = localStorage.scope.pelvaliaStorage().state

    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("Pelvalia.VirtualAccessCard")
    }
}
