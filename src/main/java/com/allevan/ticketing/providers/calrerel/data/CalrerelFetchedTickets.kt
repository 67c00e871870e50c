/*
 * Models a JSON body holding a list of tickets, and kSerializer returns the plugin-generated
 * serializer so code typed against JsonEncodable can encode or decode it.
 */
package com.allevan.ticketing.providers.calrerel.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import serialization.JsonEncodable as JsonModel

@Serializable
internal data class CalrerelFetchedTickets(
    val tickets: List<Ticket>
) : JsonModel<CalrerelFetchedTickets> {
    override fun kSerializer(): KSerializer<CalrerelFetchedTickets> = Companion.serializer()

    @Serializable
    data class Ticket(
        val name: String,
        val id: String,
        val void: Boolean,
        @SerialName("event_start_time_iso") val startDate: String? = null
    )
}
