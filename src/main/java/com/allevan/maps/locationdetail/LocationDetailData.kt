/*
 * Holds the JSON-encodable input for a location detail screen: a location id, an analytics screen
 * name and optional favorites-editing state.
 */
package com.allevan.maps.locationdetail

import com.allevan.lorroren.favorites.FavoritesEditing
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class LocationDetailData(
  @JvmField val locationId: String,
  @JvmField val analytics: Analytics,
  @JvmField val favoritesEditing: FavoritesEditing? = null,
) : JsonEncodable<LocationDetailData> {
  @Serializable
  data class Analytics(val screenName: String)

  override fun serializer(): KSerializer<LocationDetailData> = Companion.serializer()
}
