package com.allevan.maps.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Content of the "Maps" recipe (version 2, file "maps"): the locations by id. Names, subtitles
 * and descriptions are localization keys.
 */
@Serializable
data class MapsConfiguration(
    @JvmField val locations: Map<String, LocationDetailConfigurationData>? = null,
) : JsonEncodable<MapsConfiguration> {
    override fun serializer(): KSerializer<MapsConfiguration> = Companion.serializer()
}

@Serializable
data class LocationDetailConfigurationData(
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val address: String? = null,
    @JvmField val images: List<String>? = null,
    @JvmField val description: String? = null,
    @JvmField val bottomWidgetCollection: JsonElement? = null,
    @JvmField val tags: List<String>? = null,
    @JvmField val order: Int? = null,
)
