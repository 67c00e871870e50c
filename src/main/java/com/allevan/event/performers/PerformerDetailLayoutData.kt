package com.allevan.event.performers

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import detail.DetailTexts
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * What the performer detail screen shows, built by PerformerDetailFeature from PerformerDetailData.
 * [name] is the performer's id; the screen is named in analytics by analyticsListData, else by
 * that id. [image] replaces the performer's first photo in the header, and [scheduleItemRoute]
 * (a route link with a "scheduleItemId" parameter) opens the performer's schedule items; both are
 * optional.
 */
@Serializable
data class PerformerDetailLayoutData @JvmOverloads constructor(
    @JvmField val statusBarStyle: DefaultColors.StatusBar?,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val myScheduleEditingInfo: MyScheduleEditingInfo?,
    @JvmField val furtherInfoUrl: String?,
    @JvmField val myFavoritesEditingInfo: FavoritesEditing?,
    @JvmField val isAcknowledgedDataSharing: Boolean,
    @JvmField val analyticsListData: PerformerDetailData.Analytics?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val image: String? = null,
    @JvmField val scheduleItemRoute: String? = null,
) : JsonEncodable<PerformerDetailLayoutData> {

    /** The screen's header: its title is the screen name used in analytics. */
    @Serializable
    data class Header(val title: String)

    val header: Header get() = Header(analyticsListData?.id ?: name)

    val performerId: String get() = name

    /** Where the performer was opened from: the screen named in analytics. */
    val sourceId: String get() = header.title

    val statusBar: DefaultColors.StatusBar? get() = statusBarStyle

    val favoritesEditing: FavoritesEditing? get() = myFavoritesEditingInfo

    /** The texts the detail shows besides the performer's own: the description and the info link. */
    val texts: DetailTexts get() = DetailTexts(description, furtherInfoUrl, isAcknowledgedDataSharing)

    override fun serializer(): KSerializer<PerformerDetailLayoutData> = Companion.serializer()
}
