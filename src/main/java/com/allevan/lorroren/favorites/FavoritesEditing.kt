package com.allevan.lorroren.favorites

import kotlinx.serialization.Serializable

/**
 * The add and remove buttons of a detail screen's favourite toggle (My Activities, My Performers,
 * My Locations), e.g. {"add": {"icon": "star", "accessibilityLabel": "Add"}, "remove": {...}}.
 */
@Serializable
data class FavoritesEditing(
    @JvmField val add: Button,
    @JvmField val remove: Button,
) {
    @Serializable
    data class Button(
        @JvmField val icon: String? = null,
        @JvmField val title: String? = null,
        @JvmField val accessibilityLabel: String? = null,
    )
}
