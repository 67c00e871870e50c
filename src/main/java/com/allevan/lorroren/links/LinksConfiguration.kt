/*
 * Serializable link configuration that maps string keys to routes and to feature information, and
 * supplies its own serializer to JsonEncodable.
 */
package com.allevan.lorroren.links

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class LinksConfiguration(
    val routeLinks: Map<String, Route>,
    val featureLinks: Map<String, FeatureInfo>
) : JsonEncodable<LinksConfiguration> {
    /**
     * Returns the serializer that kotlinx.serialization generates for this class.
     */
    override val serializer: KSerializer<LinksConfiguration>
        get() = LinksConfiguration.serializer()
}
