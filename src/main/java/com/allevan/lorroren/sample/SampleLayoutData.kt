/*
 * Extends the sample's text and image name with a redirection hash, serialized together as one
 * value.
 */
package com.allevan.lorroren.sample

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class SampleLayoutData(
    val text: String,
    val imageName: String,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<SampleLayoutData> {
    /**
     * Supplies JsonEncodable with the generated serializer of this class.
     */
    override val serializer: KSerializer<SampleLayoutData>
        get() = Companion.serializer()
}
