/*
 * Resolves a condition that holds when an activity id, read from the condition's JSON parameters,
 * is in a stored list of longs. deserialise turns the JSON into MyActivityData, which matches
 * checks once and toFlow hands, with the store's flow, to MyActivityFlow.
 */
package com.allevan.event.activity.conditions

import activity.conditions.MyActivityFlow
import app.conditions.AnyJsonConditionResolver as JsonConditionResolver
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable
import store.StoredListStore

class IsInMyActivitiesCondition(
    private val myActivities: StoredListStore<Long>,
) : JsonConditionResolver(0) {

    companion object {
        // Key under which this condition is registered
        val KEY = ConditionInfo.Key("Event.IsInMyActivities")
    }

    override fun matches(parameter: JsonEncodable<*>): Boolean {
        // The cast throws ClassCastException for any parameter not built by deserialise or as
        // MyActivityData.
        val data = parameter as MyActivityData
        return myActivities.contains(data.activityId)
    }

    override fun toFlow(parameter: JsonEncodable<*>): Flow<Boolean> {
        val data = parameter as MyActivityData
        val upstream = myActivities.asFlow()
        return MyActivityFlow(upstream, data)
    }

    @Serializable
    data class MyActivityData(val activityId: Long) : JsonEncodable<MyActivityData> {
        override fun serializer(): KSerializer<MyActivityData> = MyActivityData.serializer()
    }

    override fun deserialise(conditionParameters: JsonElement): JsonEncodable<*> {
        // Expects an object with a numeric activityId, e.g. {"activityId": 42}.
        return JsonEncodable.asJsonEncodable<MyActivityData>(conditionParameters)
    }
}
