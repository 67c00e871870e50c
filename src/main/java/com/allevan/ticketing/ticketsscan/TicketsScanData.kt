/*
 * Serializable tickets scan payload carrying a provider, a feature link and an analytics screen
 * name, encoded to JSON through the serializer that kotlinx.serialization generates.
 */
package com.allevan.ticketing.ticketsscan

import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class TicketsScanData(
    val provider: ProviderInfo,
    val featureLink: String,
    val analytics: Analytics,
) : JsonEncodable<TicketsScanData> {
    override fun jsonSerializer(): KSerializer<TicketsScanData> = serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
