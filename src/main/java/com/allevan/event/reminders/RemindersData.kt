/*
 * Serializable reminders payload that holds only an analytics screen name and is encoded through
 * the serializer the kotlinx plugin generates.
 */
package com.allevan.event.reminders

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class RemindersData(

    @JvmField val analytics: Analytics

) : JsonEncodable<RemindersData> {

    @Serializable
    data class Analytics(

        @JvmField val screenName: String

    )

    /**
     * Hands JsonEncodable the serializer generated for this class.
     */
    override fun serializer(): KSerializer<RemindersData> = Companion.serializer()
}
