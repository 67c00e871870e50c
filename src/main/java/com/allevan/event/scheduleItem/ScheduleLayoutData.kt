/*
 * Flattens ScheduleData into one serializable value for ScheduleListFragment and adds the
 * RedirectionHash, which ScheduleData does not carry. ScheduleFeature builds it through the
 * secondary constructor. In the primary constructor only filteringInfo has a default (null), so
 * serialized data without that field still decodes.
 */
package com.allevan.event.scheduleItem

import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.TimelineData
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import schedule.DateGrouping
import schedule4.SelectedView
import serialization.JsonEncodable

/**
 * What the schedule screen is built from: its ScheduleData parameters and its redirection hash.
 */
@Serializable
data class ScheduleLayoutData(
    @JvmField val screen: ScheduleData.Screen,
    @JvmField val info: ScheduleData.Info,
    @JvmField val search: Search?,
    @JvmField val reminders: ScheduleData.Reminders?,
    @JvmField val favoriteConfig: FavoriteConfig?,
    @JvmField val defaultView: SelectedView,
    @JvmField val dateGrouping: DateGrouping,
    @JvmField val timeline: TimelineData?,
    @JvmField val hideEndTime: Boolean,
    @JvmField val widgets: List<WidgetCollectionCellLayoutData>,
    @JvmField val scheduleItemRoute: String?,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val filteringInfo: FilteringInfo? = null,
) : JsonEncodable<ScheduleLayoutData> {

    /**
     * Copies every ScheduleData field in declaration order. A field added to ScheduleData must
     * also be added to the primary constructor and here, or the screen never receives it.
     */
    constructor(data: ScheduleData, redirectionHash: RedirectionHash) : this(
        data.screen, data.info, data.search, data.reminders, data.favoriteConfig, data.defaultView,
        data.dateGrouping, data.timeline, data.hideEndTime, data.widgets, data.scheduleItemRoute,
        redirectionHash, data.filteringInfo,
    )

    /**
     * Exposes the generated serializer through JsonEncodable.
     */
    override fun serializer(): KSerializer<ScheduleLayoutData> = Companion.serializer()
}
