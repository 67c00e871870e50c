/*
 * A serializable notifications payload: a list of notifications, each with an id, title and date,
 * plus an optional message and an optional tap action holding a route link and analytics data.
 */
package com.allevan.lorroren.inbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
public data class Notifications(
    val items: List<Notification>,
) : JsonEncodable<Notifications> {
    /**
     * Returns the generated serializer so that JsonEncodable can encode this type.
     */
    override val serializer: KSerializer<Notifications>
        get() = Companion.serializer()

    @Serializable
    data class Notification(
        val id: String,
        val title: String,
        val message: String? = null,
        @JvmField val date: String,
        val onTap: OnTap? = null,
    ) {
        @Serializable
        data class OnTap(
            val routeLink: String,
            val analytics: Analytics,
        ) {
            @Serializable
            data class Analytics(
                val itemName: String? = null,
                val itemId: String,
            )
        }
    }
}
