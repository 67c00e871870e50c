/*
 * Resolves a condition that holds when the stored IP location's restricted-area value equals the
 * one given in the condition's JSON parameters. parse decodes those parameters with the app's Json
 * instance. checkWith compares them against local state, first waiting briefly for a dispatcher
 * update if nothing is stored. toFlow re-runs checkWith on each update.
 */
package com.allevan.core.services.iplocation

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionResolver
import app.iplocation.flow.IPLocationFlowProvider as IPLocationFlowDispatcher
import app.iplocation.flow.IPLocationFilter as IPLocationUpdateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import localstate.ManagedLocalStatePropertyAccessor
import serialization.JsonEncodable
import app.support.AppUtils
import app.support.log
import utils.resolve

class IPLocationRestrictedAreaCondition(private val accessor: ManagedLocalStatePropertyAccessor<IPLocation>, private val dispatcher: IPLocationFlowDispatcher) : JsonConditionResolver<IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData>(0) {
    companion object {
        val key = ConditionInfo.Key("Core.IPLocation.RestrictedArea")
    }

    @Serializable
    data class IPLocationRestrictedAreaConditionData(
        val location: RestrictedArea
    ) : JsonEncodable<IPLocationRestrictedAreaConditionData> {
        override fun serializer(): KSerializer<IPLocationRestrictedAreaConditionData> = Companion.serializer()
    }

    override fun checkWith(parameter: IPLocationRestrictedAreaConditionData): Boolean {
        // No stored location yet: wait a little longer than the lookup timeout for the first update
        if (accessor.storage.resolve().state.value == null) {
            // Blocks the calling thread; if no true value arrives before the timeout, the null
            // result is ignored and the fallback below applies.
            runBlocking {
                withTimeoutOrNull(IPLocationService.timeout.toMillis() + 100L) {
                    dispatcher.flow.filter { it }.first()
                }
            }
        }
        // An unknown location counts as restricted
        val area = accessor.storage.resolve().state.value?.location ?: RestrictedArea.IN_RESTRICTED_AREA
        // With nothing stored after the wait, area is IN_RESTRICTED_AREA, so that parameter gives
        // true and any other gives false.
        return area == parameter.location
    }

    override fun toFlow(parameter: IPLocationRestrictedAreaConditionData): Flow<Boolean> {
        // combine first emits once both flows have produced a value, then on every later emission
        // from either; the values are ignored and checkWith re-reads storage, possibly blocking.
        return combine(IPLocationUpdateFlow(dispatcher.flow), accessor.storage.resolve().state.flow) { _, _ ->
            checkWith(parameter)
        }
    }

    override fun parse(conditionParameters: JsonElement): IPLocationRestrictedAreaConditionData {
        val decoder = AppUtils.getApp().getDependency<Json>()
        try {
            return decoder.decodeFromJsonElement(IPLocationRestrictedAreaConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            val logger = AppUtils.getApp().logger
            // The error is logged, then rethrown so callers still receive the
            // SerializationException.
            logger.log("JsonElement decoding of ${JsonEncodable.javaClass} went wrong: ${e.message}")
            throw e
        }
    }
}
