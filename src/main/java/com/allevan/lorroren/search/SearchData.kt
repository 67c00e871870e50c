package com.allevan.lorroren.search

import com.allevan.lorroren.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Data structure used to create a search screen.
 *
 * @param providers The list of search providers to use in the search screen.
 * @param displayImages The flag to say if the search result items should display images or not.
 * @param analytics The data required to report search action to the analytics tool.
 */
@Serializable
data class SearchData(
    @JvmField val providers: List<SearchProviderInfo>,
    @JvmField val displayImages: Boolean = true,
    @JvmField val analytics: Analytics,
) : JsonEncodable<SearchData> {
    /**
     * When decoding, a missing displayImages key falls back to true, while providers and analytics
     * have no default and must be present.
     */
    override val serializer: KSerializer<SearchData>
        get() = Companion.serializer()

    /**
     * Data required to report search action to the analytics tool.
     *
     * @param screenName The name of the screen where the search action is performed.
     */
    @Serializable
    data class Analytics(
        @JvmField val screenName: String,
    )
}
