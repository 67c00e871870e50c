/*
 * Wraps a FeatureInfo in a serializable configuration whose serializer property returns the
 * plugin-generated kotlinx serializer used for JSON encoding.
 */
package com.allevan.lorroren.rootview

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class RootViewConfiguration(
    val feature: FeatureInfo
) : JsonEncodable<RootViewConfiguration> {
    override val serializer: KSerializer<RootViewConfiguration>
        get() = serializer()
}
