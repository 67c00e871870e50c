/*
 * Pairs a sample's text with an image name as a serializable value.
 */
package com.allevan.lorroren.sample

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class SampleData(
    @JvmField val text: String,
    @JvmField val imageName: String,
) : JsonEncodable<SampleData> {
    /**
     * Hands JsonEncodable the plugin-generated serializer for this class.
     */
    override val serializer: KSerializer<SampleData>
        get() = Companion.serializer()
}
