/*
 * Pairs a feature key with an optional identifier, defaulting to null, as a serializable value
 * that can be encoded to JSON.
 */
package com.allevan.lorroren.navigation.layout

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class RedirectionHash(
    val featureKey: FeatureKey,
    val identifier: String? = null,
): JsonEncodable<RedirectionHash> {
    /**
     * Hands JsonEncodable the generated serializer for this class.
     */
    override val serializer: KSerializer<RedirectionHash>
        get() = serializer()
}
