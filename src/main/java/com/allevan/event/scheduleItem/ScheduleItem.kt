package com.allevan.event.scheduleItem

import app.lists.FilterableList

/**
 * One item of the event's schedule (a ScheduleItemEntity row): it belongs to an activity, may
 * take place on a stage and lists its performers. Its time slots are kept apart (TimeSlot).
 */
@kotlinx.serialization.Serializable
data class ScheduleItem(
    @JvmField val itemId: Long,
    @JvmField val activityId: Long,
    @JvmField val stageId: Long?,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val photos: List<String>,
    @JvmField val tags: List<String>,
    @JvmField val performerIds: List<String>,
) : FilterableList.ItemIdentified<Long> {

    override fun getItemId(): Long = itemId
}
