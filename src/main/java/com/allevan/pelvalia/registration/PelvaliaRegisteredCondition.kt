/*
 * Resolves a JSON-configured condition by comparing whether a stored registration entry is
 * non-blank against an expected isRegistered flag. The parse method decodes the parameters with a
 * Json instance taken from the dependency container. The matches method checks the stored value
 * once per call. The toFlow method instead hands RegistrationMatchFlow a RegisteredFlow, which is
 * built in init from the entry's state flow and turns each stored string into a registered
 * boolean.
 */
package com.allevan.pelvalia.registration

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionResolver
import app.di.unwrap
import flows.RegistrationMatchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.localstorage.LocalStorageResolver
import binding.ParametersHolder
import serialization.JsonEncodable
import app.di.diContainer as dependencies
import app.support.logError
import com.allevan.pelvalia.localstorage.registrationStorage

class PelvaliaRegisteredCondition(val localStorage: LocalStorageResolver) : JsonConditionResolver<PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData>(0) {

    val registeredFlow: RegisteredFlow

    init {
        // The entry's state flow is captured once at construction, so every toFlow call shares
        // this same source.
        val userId = registrationStorage(localStorage.scope).entry()
        registeredFlow = RegisteredFlow(userId.stateFlow)
    }

    override fun matches(parameter: PelvaliaRegisteredConditionData): Boolean {
        // The entry is read fresh on every call; for example, a stored value of " " counts as
        // unregistered, so a parameter with isRegistered=false matches.
        val isRegistered = !registrationStorage(localStorage.scope).entry().value.isNullOrBlank()
        return parameter.isRegistered == isRegistered
    }

    override fun toFlow(parameter: PelvaliaRegisteredConditionData): Flow<Boolean> {
        return RegistrationMatchFlow(registeredFlow, parameter)
    }

    override fun parse(conditionParameters: JsonElement): PelvaliaRegisteredConditionData {
        // The Json instance is resolved from the container on each parse call rather than kept in
        // a field.
        val json = unwrap(dependencies().resolve(Json::class, Unit, ParametersHolder(*arrayOf<Any?>()))) as Json
        try {
            return json.decodeFromJsonElement(PelvaliaRegisteredConditionData.serializer(), conditionParameters)
        } catch (exception: SerializationException) {
            dependencies().logger.logError("JsonElement decoding of ${JsonEncodable.javaClass} went wrong: ${exception.message}")
            throw exception
        }
    }

    @Serializable
    data class PelvaliaRegisteredConditionData(
        @SerialName(value = "isRegistered")
        val isRegistered: Boolean,
    ) : JsonEncodable<PelvaliaRegisteredConditionData> {
        // Defaults to checking for a registered user; the serialized field itself is required.
        constructor() : this(true)

        override fun jsonSerializer(): KSerializer<PelvaliaRegisteredConditionData> = serializer()
    }

    /**
     * Each collection re-collects the source through a new RegisteredCollector and emits one
     * boolean per source value.
     */
    class RegisteredFlow(private val source: Flow<String?>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(RegisteredCollector(collector))
        }

        private class RegisteredCollector(private val collector: FlowCollector<Boolean>): FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Null, empty and whitespace-only values emit false, while a value such as "abc"
                // emits true.
                collector.emit(!value.isNullOrBlank())
            }
        }
    }

    companion object {
        @JvmField
        val registrationKey = ConditionInfo.Key("Pelvalia.Registration")
    }
}
