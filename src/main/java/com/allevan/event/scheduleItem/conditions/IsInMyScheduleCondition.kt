/*
 * Checks whether a schedule item id appears in a stored list of longs. Parameters arrive as JSON
 * and are decoded into MyScheduleData. The id is then either checked once against the current
 * stored items or watched as a flow of booleans that follows the list.
 */
package com.allevan.event.scheduleItem.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable
import store.StoredListStore

class IsInMyScheduleCondition(
    val manager: StoredListStore<Long>,
) : JsonConditionResolver<IsInMyScheduleCondition.MyScheduleData>(0) {

    @Serializable
    data class MyScheduleData(
        val scheduleItemId: Long,
    ) : JsonEncodable<MyScheduleData> {
        override fun serializer(): KSerializer<MyScheduleData> = Companion.serializer()
    }

    /**
     * Reads a single snapshot of the stored items, so the result does not follow later changes;
     * toFlow covers those.
     */
    override fun matches(parameter: MyScheduleData): Boolean {
        return manager.storedItems().contains(parameter.scheduleItemId)
    }

    // Emits whether the item is in the schedule each time the stored list changes.
    override fun toFlow(parameter: MyScheduleData): Flow<Boolean> {
        return manager.storedItemsFlow().map { it.contains(parameter.scheduleItemId) }
    }

    // Decodes with the shared Json instance; a failure is logged and rethrown.
    override fun parse(conditionParameters: JsonElement): MyScheduleData = JsonEncodable.parse<MyScheduleData>(conditionParameters)

    companion object {
        val conditionKey = ConditionInfo.Key("Event.IsInMySchedule")
        // Exposes the same key as a static field on the outer class for Java callers.
        @JvmField val KEY = conditionKey
    }
}
