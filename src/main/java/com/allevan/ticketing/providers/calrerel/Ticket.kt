/*
 * Holds a ticket's name and its start time, kept as an unparsed string read from the JSON key
 * start_time.
 */
package com.allevan.ticketing.providers.calrerel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Ticket(
    val name: String,
    @SerialName("start_time")
    val startTime: String,
)
