/*
 * Holds the parameters of an image collection widget as a serializable tree: an optional title,
 * then items, each with an image name, optional label and accessibility name, and a tap route with
 * analytics.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Title may be absent from input because it defaults to null, but decoding fails without items.
 */
@Serializable
internal data class ImageCollectionWidgetParameters(
	val title: String? = null,
	@JvmField
	val items: List<Item>,
) : JsonEncodable<ImageCollectionWidgetParameters> {

	override fun serializer(): KSerializer<ImageCollectionWidgetParameters> = Companion.serializer()

	@Serializable
	data class Item(
		val imageName: String,
		val label: String? = null,
		val accessibilityName: String? = null,
		val onTap: OnTap,
	) {

		@Serializable
		data class OnTap(
			val routeLink: String,
			val analytics: Analytics,
		) {

			@Serializable
			data class Analytics(
				val itemName: String,
			)
		}
	}
}
