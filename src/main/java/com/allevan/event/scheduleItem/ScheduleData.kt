package com.allevan.event.scheduleItem

import com.allevan.event.scheduleItem.viewmodel.Search
import com.allevan.event.scheduleItem.viewmodel.TimelineData
import com.allevan.lorroren.favorites.FavoriteConfig
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import schedule.DateGrouping
import schedule4.SelectedView
import serialization.JsonEncodable

/**
 * The parameters of the schedule feature ("Event.Schedule"), e.g.
 * {"screen": {"name": "Schedule"}, "info": {"title": "Schedule"}, "scheduleItemRoute": "...",
 *  "dateGrouping": "daily", "defaultView": "list", "timeline": {"defaultDurationMinutes": 30}}.
 */
@Serializable
data class ScheduleData(
    @JvmField val screen: Screen,
    @JvmField val info: Info = Info(),
    @JvmField val search: Search? = null,
    @JvmField val reminders: Reminders? = null,
    @JvmField val favoriteConfig: FavoriteConfig? = null,
    @JvmField val defaultView: SelectedView = SelectedView.List,
    @JvmField val dateGrouping: DateGrouping = DateGrouping.DAILY,
    @JvmField val timeline: TimelineData? = null,
    @JvmField val hideEndTime: Boolean = false,
    @JvmField val widgets: List<WidgetCollectionCellLayoutData> = emptyList(),
    @JvmField val scheduleItemRoute: String? = null,
    @JvmField val filteringInfo: FilteringInfo? = null,
) : JsonEncodable<ScheduleData> {

    @Serializable
    data class Screen(@JvmField val name: String)

    @Serializable
    data class Info(@JvmField val title: String? = null)

    /**
     * route opens the reminder settings (the schedule's top bar button and the prompt after the
     * first add to My Schedule).
     */
    @Serializable
    data class Reminders(@JvmField val route: String? = null)

    override fun serializer(): KSerializer<ScheduleData> = Companion.serializer()
}
