/*
 * Holds the parameters of a links-collection widget: an optional title and a list of links, each
 * with an icon, optional text, a tap string and an analytics item name, encoded through the
 * generated serializer.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class LinksCollectionWidgetParameters(
    /**
     * Title of the links collection
     */
    val title: String? = null,
    /**
     * Links of the collection
     */
    val links: List<Link>
) : JsonEncodable<LinksCollectionWidgetParameters> {

    @Serializable
    data class Link(
        val icon: Icon,
        val text: String? = null,
        val onTap: String,
        val analytics: Analytics
    ) {

        /**
         * When dark is omitted, it takes the light value, so one icon serves both themes.
         */
        @Serializable
        data class Icon(
            val shouldColor: Boolean,
            val light: String,
            val dark: String = light,
        )
    }

    @Serializable
    data class Analytics(
        val itemName: String
    )

    override fun serializer(): KSerializer<LinksCollectionWidgetParameters> {
        /**
         * Returns the serializer that the plugin generates for this class.
         */
        return Companion.serializer()
    }
}
