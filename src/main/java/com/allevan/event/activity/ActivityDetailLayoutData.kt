package com.allevan.event.activity

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * What the activity detail screen shows, built by ActivityDetailFeature from ActivityDetailData:
 * the activity [id], its header [image] and [title], the favourite toggle and whether the activity
 * starts as a favourite, and the route its schedule items open. [location] and [time] are the
 * header's optional place and time lines; [showScheduleItems] lists the activity's items below.
 */
@Serializable
data class ActivityDetailLayoutData @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val myScheduleEditing: MyScheduleEditingInfo?,
    @JvmField val image: String?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val title: String?,
    @JvmField val favorite: Boolean,
    @JvmField val analytics: ActivityDetailData.Analytics?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val scheduleItemScreenId: String? = null,
    @JvmField val location: String? = null,
    @JvmField val time: String? = null,
    @JvmField val showScheduleItems: Boolean = true,
) : JsonEncodable<ActivityDetailLayoutData> {

    /** The activity as the screen names it: in analytics, the screen name, else the title. */
    @Serializable
    data class Activity(val id: Long, val name: String)

    val activity: Activity get() = Activity(id, analytics?.name ?: title.orEmpty())

    override fun serializer(): KSerializer<ActivityDetailLayoutData> = Companion.serializer()
}
