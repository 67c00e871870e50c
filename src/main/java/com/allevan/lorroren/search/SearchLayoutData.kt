package com.allevan.lorroren.search

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.search.logic.SearchProviderInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Data structure for a search screen layout.
 *
 * @param entries The list of search providers to use in the search screen.
 * @param displayImages The flag to say if the search result items should display images or not.
 * @param analytics The data required to report search action to the analytics tool.
 * @param redirectionHash The redirection hash of the search screen.
 */
@Serializable
data class SearchLayoutData(
    val entries: List<SearchProviderInfo>,
    val displayImages: Boolean,
    val analytics: SearchData.Analytics,
    val redirectionHash: RedirectionHash,
) : JsonEncodable<SearchLayoutData> {
    /**
     * Unlike SearchData, displayImages has no default here, so decoding fails without it; the
     * providers list is read from the "entries" key, and analytics reuses the SearchData.Analytics
     * shape.
     */
    override val serializer: KSerializer<SearchLayoutData>
        get() = Companion.serializer()
}
