/*
 * Holds a tap route link, read from the JSON key onTap and mirrored in a transient onTap property.
 */
package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Search(
    @JvmField @SerialName("onTap") val onTapRouteLink: String
) {
    @kotlinx.serialization.Transient @JvmField val onTap: String = onTapRouteLink
}
