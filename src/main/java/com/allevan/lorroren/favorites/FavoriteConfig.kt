/*
 * Holds serializable settings for kotlinx.serialization; any property with a default may be absent
 * from input and takes that default, while nested types group button and empty-page content.
 */
package com.allevan.lorroren.favorites

import com.allevan.lorroren.filtering.FilteringInfo
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteConfig(
    val activeOnLoad: Boolean = false,
    val filteringButton: FilteringButton? = null,
    val filtering: FilteringInfo? = null,
    val emptyPage: EmptyPage? = null,
    val showPicker: Boolean = true,
) {

    @Serializable
    data class FilteringButton(
        val selected: Button,
        val unselected: Button,
    ) {
        /**
         * Decoding fails when title or accessibilityLabel is missing, since neither has a default.
         */
        @Serializable
        data class Button(
            val icon: String? = null,
            val title: String,
            val displayNumber: Boolean = false,
            val accessibilityLabel: String,
        )
    }

    @Serializable
    data class EmptyPage(
        val image: String,
        val title: String,
        val subtitle: String,
    )
}
