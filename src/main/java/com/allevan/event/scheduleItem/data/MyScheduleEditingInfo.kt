/*
 * Serializable settings for the add and remove buttons, each with an icon and an accessibility
 * label, plus an optional flag that defaults to true.
 */
package com.allevan.event.scheduleItem.data

import kotlinx.serialization.Serializable

@Serializable
public data class MyScheduleEditingInfo(
    val add: ButtonDetail,
    val remove: ButtonDetail,
    val onMainScheduleItem: Boolean? = true,
) {
    @Serializable
    public data class ButtonDetail(
        val icon: String,
        val accessibilityLabel: String
    )
}
