/*
 * Holds a slot's ids and dates as unparsed strings, serialized under the keys dayOfEvent,
 * startDate and endDate.
 */
package com.allevan.event.timeSlot.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end text default to null when absent.
 */
@Serializable
data class ContentTimeSlot(
    val id: Long,
    val scheduleItemId: Long,
    @SerialName("dayOfEvent")
    val dayOfEventText: String,
    @SerialName("startDate")
    val startDateText: String? = null,
    @SerialName("endDate")
    val endDateText: String? = null,
)
