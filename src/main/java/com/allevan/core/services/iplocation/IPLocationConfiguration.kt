/*
 * Serializable configuration holding a single endpoint string, which exposes its generated
 * serializer through the JsonEncodable interface.
 */
package com.allevan.core.services.iplocation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class IPLocationConfiguration(val endpoint: String) : JsonEncodable<IPLocationConfiguration> {
    override fun serializer(): KSerializer<IPLocationConfiguration> = Companion.serializer()
}
