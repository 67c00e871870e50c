package com.allevan.maps.geomap

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.maps.geomap.data.MapData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * What GeoMapFragment shows: GeoMapData with the camera turned into map types (center as LatLng,
 * padding points as the bounds that cover them).
 */
data class GeoMapLayoutData(
    @JvmField val mapData: MapData,
    @JvmField val search: Search?,
    @JvmField val title: String?,
    @JvmField val buttonColor: Color?,
    @JvmField val listButtonVisible: Boolean,
    @JvmField val filteringInfo: FilteringInfo?,
    @JvmField val featureInfo: FeatureInfo,
    @JvmField val analytics: GeoMapData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val navigationTag: String?,
    @JvmField val camera: Camera,
) {
    /** The search the map opens: its route link (the params' searchId). */
    data class Search(@JvmField val route: String)

    data class Camera(
        @JvmField val showAll: Boolean,
        @JvmField val initialCamera: Initial,
        @JvmField val bounds: LatLngBounds,
    ) {
        data class Initial(
            @JvmField val center: LatLng,
            @JvmField val zoom: Float,
            @JvmField val heightRatio: Float,
        )
    }
}
