/*
 * Checks whether a performer id is in a stored list of ids, either once against the list's current
 * contents or as a Boolean flow built from the store's state flow. Condition parameters arrive as
 * JSON and parse decodes them into MyPerformersData, the type that both matches and toFlow take. A
 * decoding failure is logged and the same exception is thrown again.
 */
package com.allevan.event.performers.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import performers.condition.MyPerformersFlow
import serialization.JsonEncodable
import store.StoredListStore
import app.support.AppUtils2
import app.support.logMessage

public class IsInMyPerformersCondition(private val performerIds: StoredListStore<String>) :
    JsonConditionResolver<IsInMyPerformersCondition.MyPerformersData>(0) {

    public companion object {
        public val key: ConditionInfo.Key = ConditionInfo.Key("Event.IsInMyPerformers")
    }

    override fun matches(parameter: MyPerformersData): Boolean {
        // Reads the store's contents once, so this result does not follow later changes to the
        // list.
        return performerIds.contains(parameter.performerId)
    }

    override fun toFlow(parameter: MyPerformersData): Flow<Boolean> {
        return MyPerformersFlow(performerIds.stateFlow, parameter)
    }

    override fun parse(conditionParameters: JsonElement): MyPerformersData {
        // Takes the Json instance from the app, so decoding uses whatever configuration the app
        // registered for it.
        val json = AppUtils2.getApp().get<Json>()
        try {
            return json.decodeFromJsonElement(MyPerformersData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            // Log the decoding failure, then let the caller handle it
            AppUtils2.getApp().logger.logMessage(
                "JsonElement decoding of ${JsonEncodable.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    @Serializable
    public data class MyPerformersData(val performerId: String) : JsonEncodable<MyPerformersData> {
        /**
         * Returns the serializer that the Serializable plugin generated for this data class.
         */
        override val serializer: KSerializer<MyPerformersData>
            get() = Companion.serializer()
    }
}
