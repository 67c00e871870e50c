/*
 * Decides whether the current time lies inside a window given by optional from and to strings.
 * parse decodes the JSON parameters into TimeConditionData using the Json instance from the app
 * container. matches checks the window once. toFlow repeats the check every pollIntervalSeconds
 * until its channel closes. Both paths share isWithinWindow, which parses each bound with
 * DateTimeParser and compares it against ZonedDateTime.now(); a missing bound leaves that side
 * open, and missing both is an error.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionResolver
import app.support.AppUtils2
import app.support.DateTimeParser
import condition.ConditionErrors
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

class TimeCondition : JsonConditionResolver<TimeCondition.TimeConditionData>() {
    @Serializable
    data class TimeConditionData(val from: String? = null, val to: String? = null) : JsonEncodable<TimeConditionData> {
        override fun serializer(): KSerializer<TimeConditionData> = Companion.serializer()
    }

    companion object {
        /**
         * ConditionsModule binds this condition under this key.
         */
        val CONDITION_KEY = ConditionInfo.Key("LorroRen.Time")
    }

    /**
     * The interval between checks in toFlow, converted to milliseconds for delay, so 30 gives
     * 30000 ms.
     */
    val pollIntervalSeconds: Long = 30

    private fun isWithinWindow(
        parameter: TimeConditionData,
    ): Boolean {
        // If any conditions are not specified, the window switches to being unbounded.
        // The following scenarios are legal:
        // 1. The window is bounded (both from & to are non-nil)
        // 2. The window is bounded at the bottom (only set from, to is automatically +inf)
        // 3. The window is bounded at the top (only set to, from is automatically -inf)
        val now = ZonedDateTime.now()
        // A null result from the parser counts as an absent bound in the branches below.
        val from = DateTimeParser.parse(
            parameter.from,
        )
        val to = DateTimeParser.parse(
            parameter.to,
        )
        if (from != null && to != null) {
            // Only strict comparisons fail, so bounds are inclusive: with from 10:00, to 12:00 and
            // now exactly 12:00, to < now is false and the result is true.
            if (from > now || to < now) {
                return false
            }
        } else if (from != null) {
            if (from > now) {
                return false
            }
        } else if (to != null) {
            if (to < now) {
                return false
            }
        } else {
            // With neither bound present, this throws instead of returning true or false.
            throw ConditionErrors.UNBOUNDED_WINDOW
        }
        return true
    }

    override fun matches(parameter: TimeConditionData): Boolean {
        return isWithinWindow(parameter = parameter)
    }

    override fun toFlow(parameter: TimeConditionData): Flow<Boolean?> = channelFlow {
        val model = parameter
        // The first result is sent right away, and the loop ends once the channel is closed for
        // sending, for example when the collector cancels.
        while (!isClosedForSend) {
            send(isWithinWindow(parameter = model))
            delay(pollIntervalSeconds * 1000)
        }
    }

    override fun parse(conditionParameters: JsonElement): TimeConditionData {
        val json = AppUtils2.getApp().get<Json>()
        val decoded: TimeConditionData
        try {
            decoded = json.decodeFromJsonElement(TimeConditionData.serializer(), conditionParameters)
        } catch (e: SerializationException) {
            // The error is logged only if a logger exists, then rethrown so the caller still sees
            // the decoding failure.
            AppUtils2.getApp().logger()?.logError("JsonElement decoding of ${JsonEncodable.Companion::class.java} went wrong: ${e.message}")
            throw e
        }
        return decoded
    }
}
