/*
 * Pairs a search provider key with optional provider parameters kept as raw JSON, serialized under
 * the name "params" and null when absent.
 */
package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

import serialization.JsonEncodable

@Serializable
data class SearchProviderInfo(
    @JvmField val key: SearchProviderKey,
    @JvmField @SerialName("params") val encodedParams: JsonElement? = null,
) : JsonEncodable<SearchProviderInfo> {

    /**
     * Hands the generated serializer to the JsonEncodable contract for encoding.
     */
    override fun jsonSerializer(): KSerializer<SearchProviderInfo> = Companion.serializer()
}
