/*
 * Describes one search result: the strings it matches plus a serializable view payload, such as a
 * titled entry with an optional subtitle and image and a route link, all encodable as JSON.
 */
package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import serialization.JsonEncodable

@Serializable
data class SearchEntry(
    val matches: List<String>,
    @JvmField val viewData: ViewData,
) : JsonEncodable<SearchEntry> {

    override fun jsonSerializer(): KSerializer<SearchEntry> = Companion.serializer()

    @Serializable
    sealed class ViewData {
        abstract val normalizedTitle: String
        abstract val routeLink: String

        @Serializable
        data class TitleSubtitle(
            val title: String,
            val subtitle: String?,
            val image: String?,
            override val routeLink: String,
        ) : ViewData() {
            /**
             * Recomputed on each read and, having no backing field, left out of the serialized
             * form; a title of "Old Town" yields "old town".
             */
            override val normalizedTitle: String
                get() = title.lowercase()
        }
    }
}
