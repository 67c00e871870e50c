/*
 * Serializable payload carrying a media item's name and the screen name used for analytics;
 * JsonEncodable obtains the serializer through serializer().
 */
package com.allevan.lorroren.fullscreenmedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class FullScreenMediaData(
    @JvmField val name: String,
    @JvmField val analytics: Analytics
) : JsonEncodable<FullScreenMediaData> {

    @Serializable
    data class Analytics(
        val screenName: String
    )

    /**
     * Returns the serializer generated for this class, as JsonEncodable requires.
     */
    override fun serializer(): KSerializer<FullScreenMediaData> = FullScreenMediaData.serializer()
}
