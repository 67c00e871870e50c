package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * What the schedule item detail screen shows: the item id, whether it shows the item's performers
 * and stage, and the screen name for analytics.
 */
@Serializable
data class ScheduleItemDetailLayoutData(
    val id: Long,
    val isLive: Boolean = false,
    val showSpeakers: Boolean = true,
    val showVenue: Boolean = true,
    val screen: Screen,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<ScheduleItemDetailLayoutData> {

    @Serializable
    data class Screen(val name: String)

    override fun serializer(): KSerializer<ScheduleItemDetailLayoutData> = Companion.serializer()
}

/**
 * The feature's JSON parameters, e.g. {"scheduleItemId": 42, "screen": {"name": "Set"}}.
 */
@Serializable
data class ScheduleItemDetailData(
    val scheduleItemId: Long,
    val isLive: Boolean = false,
    val showSpeakers: Boolean = true,
    val showVenue: Boolean = true,
    val screen: ScheduleItemDetailLayoutData.Screen = ScheduleItemDetailLayoutData.Screen("schedule_detail"),
) : JsonEncodable<ScheduleItemDetailData> {
    override fun serializer(): KSerializer<ScheduleItemDetailData> = Companion.serializer()
}
