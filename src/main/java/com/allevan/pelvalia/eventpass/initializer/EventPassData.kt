/*
 * Holds the event pass feature's parameters, decoded from JSON through JsonEncodable with the
 * plugin-generated serializer.
 */
package com.allevan.pelvalia.eventpass.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The event pass feature's parameters ("Pelvalia.EventPass").
 */
@Serializable
data class EventPassData(
    @JvmField val analytics: Analytics,
) : JsonEncodable<EventPassData> {

    override fun serializer(): KSerializer<EventPassData> = Companion.serializer()

    /**
     * screenName is required, so JSON without it fails to decode.
     */
    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
