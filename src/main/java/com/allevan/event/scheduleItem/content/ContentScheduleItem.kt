/*
 * Holds a schedule item's content for kotlinx serialization; stageId, subtitle, description, tags
 * and performerIds have defaults, so JSON may omit them.
 */
package com.allevan.event.scheduleItem.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentScheduleItem(
    val id: Long,
    val activityId: Long,
    val stageId: Long? = null,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList(),
    val performerIds: List<String> = emptyList(),
)
