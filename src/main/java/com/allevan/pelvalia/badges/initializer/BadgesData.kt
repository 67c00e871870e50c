/*
 * Serializable payload pairing a target URL with analytics that carry a screen name.
 */
package com.allevan.pelvalia.badges.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class BadgesData(
    @JvmField val analytics: Analytics,
    @JvmField val url: String
) : JsonEncodable<BadgesData> {

    /**
     * Returns the plugin-generated serializer so JsonEncodable callers can encode this type.
     */
    override fun serializer(): KSerializer<BadgesData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String
    )

}
