/*
 * Identifies a ticketing provider by name and version, with optional JSON parameters, and makes it
 * serializable through JsonEncodable.
 */
package com.allevan.ticketing.providers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Information about the ticketing provider.
 */
@Serializable
data class ProviderInfo(
    @JvmField val key: Key,
    @JvmField val params: JsonElement?
) : JsonEncodable<ProviderInfo> {
    /**
     * Key's no-argument constructor is not used by deserialization, so both name and version must
     * be present in the input.
     */
    @Serializable
    data class Key(
        val name: String,
        val version: Int
    ) {
        // Defaults to version 1 of the Calrerel provider.
        constructor() : this("Ticketing.Provider.Calrerel", 1)
    }

    /**
     * Supplies the generated serializer; params is passed through as raw JSON.
     */
    override fun serializer(): KSerializer<ProviderInfo> = ProviderInfo.serializer()
}
