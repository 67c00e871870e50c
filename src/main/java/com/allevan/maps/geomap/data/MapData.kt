package com.allevan.maps.geomap.data

import com.allevan.lorroren.color.Color
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import serialization.JsonEncodable

/**
 * The features drawn on a geo map, in GeoJSON-like form: each feature has a geometry (coordinates
 * as [longitude, latitude]) and properties (tags for filtering, zoom range, pin style, analytics).
 */
@Serializable
data class MapData(
    @JvmField val features: List<Feature> = emptyList(),
) : JsonEncodable<MapData> {
    override fun serializer(): KSerializer<MapData> = Companion.serializer()

    @Serializable
    enum class GeometryType { Point, LineString, Polygon }

    @Serializable
    data class Geometry(
        @JvmField val type: GeometryType = GeometryType.Point,
        @JvmField val coordinates: List<Double> = emptyList(),
    ) {
        /** The first two coordinates, read as [longitude, latitude]. */
        fun toLatLng(): LatLng = LatLng(coordinates[1], coordinates[0])
    }

    @Serializable
    data class ZoomLevel(
        @JvmField val min: Int? = null,
        @JvmField val max: Int? = null,
    )

    @Serializable
    data class Style(
        @JvmField val markerColor: Color? = null,
        @JvmField val glyphColor: Color? = null,
        @JvmField val shape: String? = null,
        @JvmField val icon: String? = null,
    )

    @Serializable
    data class Properties(
        @JvmField val tags: List<String> = emptyList(),
        @JvmField val zoomLevel: ZoomLevel? = null,
        @JvmField val style: Style? = null,
        @JvmField val analytics: Analytics? = null,
        @JvmField val label: String? = null,
        @JvmField val onTap: kotlinx.serialization.json.JsonElement? = null,
    ) {
        @Serializable
        data class Analytics(
            @JvmField val name: String,
            @JvmField val id: String? = null,
        )
    }

    @Serializable
    data class Feature(
        @JvmField val id: String? = null,
        @JvmField val geometry: Geometry,
        @JvmField val properties: Properties = Properties(),
    ) {
        /** The geometry, under the name the pin code reads it by. */
        @Transient
        @JvmField
        val location: Geometry = geometry
    }
}
