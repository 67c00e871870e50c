/*
 * Resolves platform conditions by comparing the decoded platform name with "android", ignoring
 * case. So "Android" or "ANDROID" match, while "ios" does not. The matches method returns the
 * answer directly, and toFlow wraps the same answer in a one-value flow. The parse method produces
 * the PlatformData that both methods cast to.
 */
package com.allevan.core.conditions

import app.conditions.AnyJsonConditionResolver as JsonConditionResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

class PlatformCondition : JsonConditionResolver(0) {

    @Serializable
    data class PlatformData(val platform: String) : JsonEncodable<PlatformData> {
        override val serializer: KSerializer<PlatformData>
            get() = Companion.serializer()
    }

    override fun matches(parameter: JsonEncodable<*>): Boolean {
        parameter as PlatformData
        return parameter.platform.equals("android", ignoreCase = true)
    }

    override fun toFlow(parameter: JsonEncodable<*>): Flow<Boolean> {
        parameter as PlatformData
        // This is computed once when toFlow is called. The returned flow emits it a single time
        // and then completes.
        val result = parameter.platform.equals("android", ignoreCase = true)

        return flowOf(result)
    }

    override fun parse(conditionParameters: JsonElement): JsonEncodable<*> {
        return JsonEncodable.decodeFromJsonElement<PlatformData>(conditionParameters)
    }

    companion object {
        /**
         * Only the name is given, so this key carries version 1.
         */
        val platformKey = ConditionInfo.Key("Core.Platform")
    }
}
