/*
 * Decides a boolean condition by reading one value from local storage and running a JSON query
 * over it. decodeParameters turns the raw JSON parameters into a key and a query. Both matches and
 * toFlow delegate to evaluateData, which gets the storage from the provider on each call.
 */
package com.allevan.core.localstorage

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionResolver
import app.widgets2.LazyProvider
import flow.ConstantFlow
import kotlinx.coroutines.flow.Flow
import app.json.JsonQueryParser
import json.isTruthy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import serialization.JsonEncodable
import app.localstorage.LocalStorageKey
import app.localstorage.LocalStorageResolver

/**
 * Evaluates Json Queries against Local Storage.
 */
class LocalStorageQueryCondition(
    private val localStorageProvider: LazyProvider<LocalStorageResolver>,
) : JsonConditionResolver<LocalStorageQueryCondition.LocalStorageQueryConditionData>(0) {
    companion object {
        @JvmField public val conditionKey: ConditionInfo.Key = ConditionInfo.Key("Core.LocalStorageQuery")
    }

    override fun matches(parameter: LocalStorageQueryConditionData): Boolean = evaluateData(parameter)

    /**
     * evaluateData runs once, when toFlow is called, so the flow carries that single result and
     * does not track later storage writes.
     */
    override fun toFlow(parameter: LocalStorageQueryConditionData): Flow<Boolean> =
        ConstantFlow(evaluateData(parameter))

    override fun decodeParameters(conditionParameters: JsonElement): LocalStorageQueryConditionData =
        JsonEncodable.decodeFromJsonElement<LocalStorageQueryConditionData>(conditionParameters)

    fun evaluateData(parameter: LocalStorageQueryConditionData): Boolean {
        val localStorage = localStorageProvider.get()
        // The parameter key is combined with the current storage scope's name before the read.
        val key = LocalStorageKey(parameter.key).withScope(localStorage.scope.name.name)
        val stored = localStorage.storage.read(key)
        // Missing or null stored values are queried as JsonNull.
        val element: JsonElement =
            if (stored != null) {
                // Stored text is parsed as JSON, and a null decode result also becomes JsonNull,
                // so the query always receives an element.
                JsonEncodable.decodeFromString<JsonElement?>(stored) ?: JsonNull
            } else {
                JsonNull
            }
        // The query text is parsed again on every evaluation, and the truthiness of its result
        // decides the match.
        return JsonQueryParser.parse(parameter.query).evaluate(element).isTruthy()
    }

    /**
     * Condition parameters: the storage key to read and the query text applied to its value.
     */
    @Serializable
    data class LocalStorageQueryConditionData(
        val key: String,
        val query: String,
    ) : JsonEncodable<LocalStorageQueryConditionData> {
        override fun serializer(): KSerializer<LocalStorageQueryConditionData> = Companion.serializer()
    }
}
