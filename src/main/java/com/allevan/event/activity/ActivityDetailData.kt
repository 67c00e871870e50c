package com.allevan.event.activity

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.favorites.FavoritesEditing
import kotlinx.serialization.Serializable

/**
 * The parameters of "Event.ActivityDetail", e.g. {"id": 3, "title": "Workshops",
 * "image": "workshops.jpg", "favoritesEditing": {...}}. The id (the activity's) keys the screen's
 * redirection hash. scheduleItemRoute is the route link (with a "scheduleItemId" parameter) that
 * one of the activity's schedule items opens.
 */
@Serializable
data class ActivityDetailData(
    @JvmField val id: Long,
    @JvmField val myScheduleEditing: MyScheduleEditingInfo? = null,
    @JvmField val image: String? = null,
    @JvmField val favoritesEditing: FavoritesEditing? = null,
    @JvmField val title: String? = null,
    @JvmField val favorite: Boolean? = null,
    @JvmField val analytics: Analytics? = null,
    @JvmField val scheduleItemRoute: String? = null,
) {
    @Serializable
    data class Analytics(@JvmField val name: String? = null)
}
