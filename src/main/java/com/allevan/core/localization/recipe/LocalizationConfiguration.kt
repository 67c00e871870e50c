/*
 * Holds a default locale plus a list of supported locale strings, encodable to and from JSON.
 */
package com.allevan.core.localization.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Represents a Localization Configuration.
 */
@Serializable
data class LocalizationConfiguration(
    val defaultLocale: String,
    val locales: List<String>,
) : JsonEncodable<LocalizationConfiguration> {
    /**
     * Hands JsonEncodable the plugin-generated serializer so instances round-trip as JSON.
     */
    override fun serializer(): KSerializer<LocalizationConfiguration> = Companion.serializer()
}
