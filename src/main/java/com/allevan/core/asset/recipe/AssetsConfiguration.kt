package com.allevan.core.asset.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Content of the assets recipe: the assets the content uses, and the key of the cache directory
 * the downloaded ones are kept in.
 */
@Serializable
data class AssetsConfiguration(
    @JvmField val assets: List<Asset> = emptyList(),
    @JvmField val cacheKey: String,
) : JsonEncodable<AssetsConfiguration> {
    override fun serializer(): KSerializer<AssetsConfiguration> = Companion.serializer()
}
