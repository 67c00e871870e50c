/*
 * Holds schedule screen state that JsonEncodable can write to JSON. Only selectedSchedule,
 * selectedView and header are serialized. The @Transient layout, items, list and timeline come
 * back as null or empty after decoding. The companion copy rebuilds the state for a reducer,
 * keeping the masked properties from the current instance.
 */
package com.allevan.event.scheduleItem.viewmodel

import androidx.fragment.app.n_2

import com.allevan.event.data.TimedScheduleItem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import schedule4.SelectedSchedule
import schedule4.SelectedView

import serialization.JsonEncodable

@Serializable
data class ScheduleState(
    @Transient @JvmField val layout: n_2? = null,
    @Transient @JvmField val items: List<TimedScheduleItem> = emptyList(),
    @JvmField val selectedSchedule: SelectedSchedule = SelectedSchedule.FullSchedule,
    @JvmField val selectedView: SelectedView = SelectedView.List,
    @JvmField val header: ViewState.HeaderState = ViewState.HeaderState(null, null),
    @Transient @JvmField val list: ListState? = null,
    @Transient @JvmField val timeline: TimelineState? = null
) : JsonEncodable<ScheduleState> {
    /**
     * Returns the plugin-generated serializer, which JsonEncodable uses to encode this state.
     */
    override fun typeSerializer(): KSerializer<ScheduleState> = serializer()

    /**
     * For example, mask 6 keeps state.items and state.selectedSchedule. The items,
     * selectedSchedule, selectedView and header arguments must be non-null when their bit is
     * clear, or !! throws.
     */
    companion object {
        /**
         * [ScheduleState.copy] for the reducer: a set bit of mask keeps the state's own value of
         * that property instead of the one given (bit 0 layout, 1 items, 2 selectedSchedule,
         * 3 selectedView, 4 header, 5 list, 6 timeline).
         */
        @JvmStatic
        fun copy(
            state: ScheduleState,
            layout: n_2?,
            items: List<TimedScheduleItem>?,
            selectedSchedule: SelectedSchedule?,
            selectedView: SelectedView?,
            header: ViewState.HeaderState?,
            list: ListState?,
            timeline: TimelineState?,
            mask: Int,
        ): ScheduleState = ScheduleState(
            layout = if (mask and 1 != 0) state.layout else layout,
            items = if (mask and 2 != 0) state.items else items!!,
            selectedSchedule = if (mask and 4 != 0) state.selectedSchedule else selectedSchedule!!,
            selectedView = if (mask and 8 != 0) state.selectedView else selectedView!!,
            header = if (mask and 16 != 0) state.header else header!!,
            list = if (mask and 32 != 0) state.list else list,
            timeline = if (mask and 64 != 0) state.timeline else timeline,
        )
    }
}
