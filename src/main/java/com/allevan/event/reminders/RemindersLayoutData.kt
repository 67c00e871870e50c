/*
 * Reminders layout payload that pairs the analytics type nested in RemindersData with a
 * RedirectionHash, so RedirectionHash must also be serializable for the generated serializer.
 */
package com.allevan.event.reminders

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class RemindersLayoutData(

    val analytics: RemindersData.Analytics,
    val redirectionHash: RedirectionHash

) : JsonEncodable<RemindersLayoutData> {
    /**
     * Supplies the generated serializer that JsonEncodable requires.
     */
    override fun serializer(): KSerializer<RemindersLayoutData> = Companion.serializer()
}
