/*
 * Resolves conditions whose parameter is a JSON query string, evaluated against shared metadata
 * held in a state flow. The parse method decodes parameters into MetadataQueryData. The matches
 * method evaluates once against the current state, while toFlow hands the state, this resolver and
 * the data to MetadataQueryChecker to get a Boolean flow.
 */
package com.allevan.core.conditions

import condition.MetadataQueryChecker
import app.conditions.AnyJsonConditionResolver as JsonConditionResolver
import app.json.JsonQueryParser
import json.isTruthy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import serialization.JsonEncodable

class MetadataQueryCondition : JsonConditionResolver(0) {

    @Serializable
    data class MetadataQueryData(val query: String) : JsonEncodable<MetadataQueryData> {
        override val serializer: KSerializer<MetadataQueryData>
            get() = Companion.serializer()
    }

    // Metadata the queries are evaluated against
    @JvmField val state: MutableStateFlow<JsonElement> = MutableStateFlow(JsonNull)

    override fun matches(parameter: JsonEncodable<*>): Boolean {
        // The cast throws ClassCastException for any other JsonEncodable, so parameters are
        // expected to come from parse.
        parameter as MetadataQueryData
        return matchesQuery(parameter)
    }

    override fun toFlow(parameter: JsonEncodable<*>): Flow<Boolean> {
        parameter as MetadataQueryData
        return MetadataQueryChecker(state, this, parameter)
    }

    override fun parse(conditionParameters: JsonElement): JsonEncodable<*> {
        return JsonEncodable.decodeFromJsonElement<MetadataQueryData>(conditionParameters)
    }

    /**
     * The query is parsed again on every call and applied to the state value read at that moment.
     * The result matches when isTruthy holds for it.
     */
    fun matchesQuery(parameter: MetadataQueryData): Boolean {
        val parsed = JsonQueryParser.parse(parameter.query)
        return parsed(state.value).isTruthy()
    }

    companion object {
        /**
         * Only the name is given, so this key carries version 1.
         */
        val queryKey = ConditionInfo.Key("Core.MetadataQuery")
    }
}
