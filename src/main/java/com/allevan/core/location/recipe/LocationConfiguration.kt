package com.allevan.core.location.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Content of the location recipe: the regions the app watches (geofences and the region
 * condition "Core.Location.Region").
 */
@Serializable
data class LocationConfiguration(
    @JvmField val regions: List<RegionData> = emptyList(),
) : JsonEncodable<LocationConfiguration> {
    override fun serializer(): KSerializer<LocationConfiguration> = Companion.serializer()

    @Serializable
    data class RegionData(
        @JvmField val id: Int,
        @JvmField val latitude: Double,
        @JvmField val longitude: Double,
        @JvmField val radius: Float,
    ) {
        fun toRegion(): Region = Region.of(id, latitude, longitude, radius)
    }
}
