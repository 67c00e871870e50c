/*
 * Carries the same location id, analytics and optional favorites-editing state as
 * LocationDetailData, plus a required RedirectionHash, as a JSON-encodable payload.
 */
package com.allevan.maps.locationdetail

import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class LocationDetailLayoutData(
  val locationId: String,
  val analytics: LocationDetailData.Analytics,
  val redirectionHash: RedirectionHash,
  val favoritesEditing: FavoritesEditing? = null
) : JsonEncodable<LocationDetailLayoutData> {

  override fun serializer(): KSerializer<LocationDetailLayoutData> = Companion.serializer()
}
