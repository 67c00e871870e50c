/*
 * Wraps a list of Ticket records in one serializable object that can be JSON-encoded.
 */
package com.allevan.ticketing.providers.calrerel

import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class DispatchedCalrerelTickets(
    val tickets: List<Ticket>,
) : JsonEncodable<DispatchedCalrerelTickets>
