/*
 * Internal serializable layout payload that pairs a media name and its analytics with a
 * RedirectionHash, reusing FullScreenMediaData.Analytics so both payloads share one analytics
 * shape.
 */
package com.allevan.lorroren.fullscreenmedia

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
internal data class FullScreenMediaLayoutData(
    val mediaName: String,
    val analytics: FullScreenMediaData.Analytics,
    val redirectionHash: RedirectionHash
) : JsonEncodable<FullScreenMediaLayoutData> {
    /**
     * Hands JsonEncodable the generated serializer, which covers all three properties.
     */
    override fun serializer(): KSerializer<FullScreenMediaLayoutData> = FullScreenMediaLayoutData.serializer()
}
