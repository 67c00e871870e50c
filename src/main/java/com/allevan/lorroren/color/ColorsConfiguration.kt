/*
 * Top-level color configuration wrapping one default theme, which can be encoded as JSON through
 * JsonEncodable.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
internal data class ColorsConfiguration(
    @JvmField val defaultTheme: ColorTheme,
) : JsonEncodable<ColorsConfiguration> {
    /**
     * Hands JsonEncodable the generated serializer for this class.
     */
    override fun serializer(): KSerializer<ColorsConfiguration> {
        return Companion.serializer()
    }
}
