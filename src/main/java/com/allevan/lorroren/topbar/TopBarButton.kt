package com.allevan.lorroren.topbar

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A button of a screen's top bar: an image (an icon by name) or a text; a tap logs its analytics
 * name and opens its route or route link.
 */
@Serializable
sealed class TopBarButton {

    @Serializable
    @SerialName("image")
    data class ImageButton(
        val image: String,
        val accessibilityLabel: String? = null,
        @JvmField val onTap: OnTap? = null,
    ) : TopBarButton()

    @Serializable
    @SerialName("text")
    data class TextButton(
        val title: String,
        val onTap: OnTap? = null,
    ) : TopBarButton()

    /** What a tap opens: a route, or a route link of the links configuration. */
    @Serializable
    data class OnTap(
        @JvmField val route: Route? = null,
        @JvmField val routeLink: String? = null,
        @JvmField val analytics: Analytics,
    )

    /** The button's name in the "top_bar/button_tap" event. */
    @Serializable
    data class Analytics(
        @SerialName("itemName") @JvmField val value: String,
    ) {
        val data: String
            get() = value
    }
}
