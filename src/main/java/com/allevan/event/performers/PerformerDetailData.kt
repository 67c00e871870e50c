package com.allevan.event.performers

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import kotlinx.serialization.Serializable

/**
 * The parameters of "Event.PerformerDetail", e.g. {"name": "<performer id>",
 * "analyticsListData": {"id": "Artist"}}. name is the id of the performer shown (it also keys the
 * screen's redirection hash); analyticsListData names the screen in analytics; scheduleItemRoute is
 * the route link (with a "scheduleItemId" parameter) that one of the performer's schedule items
 * opens.
 */
@Serializable
data class PerformerDetailData(
    @JvmField val statusBarStyle: DefaultColors.StatusBar? = null,
    @JvmField val name: String,
    @JvmField val description: String? = null,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo? = null,
    @JvmField val furtherInfoUrl: String? = null,
    @JvmField val myFavoritesEditingInfo: FavoritesEditing? = null,
    @JvmField val isAcknowledgedDataSharing: Boolean? = null,
    @JvmField val analyticsListData: Analytics? = null,
    @JvmField val scheduleItemRoute: String? = null,
) {
    @Serializable
    data class Analytics(@JvmField val id: String)
}
