/*
 * Serializable params in which missing optional fields take the defaults shown, while data,
 * analytics and camera must be present in the JSON.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.maps.geomap.data.MapData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import serialization.JsonEncodable

/**
 * Params of the "Maps.GeoMap" feature. Camera padding and center are [longitude, latitude] pairs.
 */
@Serializable
data class GeoMapData(
    @JvmField val data: MapData,
    @JvmField val title: String? = null,
    @JvmField val buttonColor: Color? = null,
    @JvmField val listButtonVisible: Boolean = false,
    @JvmField val filteringInfo: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val analytics: Analytics,
    @JvmField val navigationTag: String? = null,
    @JvmField val camera: Camera,
) : JsonEncodable<GeoMapData> {
    /**
     * Hands back the companion's generated serializer, which is what JsonEncodable encodes with.
     */
    override fun serializer(): KSerializer<GeoMapData> = Companion.serializer()

    /**
     * When a search object is given, its searchId is required.
     */
    @Serializable
    data class Search(@JvmField val searchId: String)

    /**
     * name is transient, so it is neither read from nor written to JSON; it is set from screenName
     * on every construction, including decoding.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String) {
        /** The screen name, under the name the redirection hash reads it by. */
        @Transient
        @JvmField
        val name: String = screenName
    }

    /**
     * padding defaults to empty, e.g. [[2.0, 48.0], [3.0, 49.0]] is two points, each given
     * longitude first.
     */
    @Serializable
    data class Camera(
        @JvmField val showAll: Boolean = false,
        @JvmField val padding: List<List<Double>> = emptyList(),
        @JvmField val initialCamera: Initial,
    ) {
        /**
         * An absent heightRatio is 1; center is a single longitude–latitude pair, and zoom is
         * required.
         */
        @Serializable
        data class Initial(
            @JvmField val center: List<Double>,
            @JvmField val zoom: Float,
            @JvmField val heightRatio: Float = 1f,
        )
    }
}
