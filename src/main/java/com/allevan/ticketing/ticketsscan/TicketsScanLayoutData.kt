/*
 * Same fields as TicketsScanData plus a RedirectionHash, serialized to JSON the same way.
 */
package com.allevan.ticketing.ticketsscan

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class TicketsScanLayoutData(
    val provider: ProviderInfo,
    val featureLink: String,
    val analytics: TicketsScanData.Analytics,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<TicketsScanLayoutData> {
    /**
     * Hands JsonEncodable the serializer generated for this class.
     */
    override fun jsonSerializer(): KSerializer<TicketsScanLayoutData> = serializer()
}
