/*
 * Carries the event pass screen's data: the analytics taken from EventPassData together with the
 * redirection hash, encoded as JSON through JsonEncodable.
 */
package com.allevan.pelvalia.eventpass.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class EventPassLayoutData(
    val analytics: EventPassData.Analytics,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<EventPassLayoutData> {
    override fun serializer(): KSerializer<EventPassLayoutData> = Companion.serializer()
}
