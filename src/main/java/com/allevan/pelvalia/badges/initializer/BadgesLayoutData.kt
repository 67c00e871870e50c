/*
 * Carries the same URL and analytics as BadgesData plus a RedirectionHash, and is serializable
 * through JsonEncodable; reusing BadgesData.Analytics gives both payloads one analytics shape.
 */
package com.allevan.pelvalia.badges.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class BadgesLayoutData(
    val analytics: BadgesData.Analytics,
    val url: String,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<BadgesLayoutData> {

    override fun serializer(): KSerializer<BadgesLayoutData> = Companion.serializer()
}
