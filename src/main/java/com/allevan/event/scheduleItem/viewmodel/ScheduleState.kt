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
    @Transient val layout: n_2? = null,
    @Transient val items: List<TimedScheduleItem> = emptyList(),
    val selectedSchedule: SelectedSchedule = SelectedSchedule.FullSchedule,
    val selectedView: SelectedView = SelectedView.List,
    val header: ViewState.HeaderState = ViewState.HeaderState(null, null),
    @Transient val list: ListState? = null,
    @Transient val timeline: TimelineState? = null
) : JsonEncodable<ScheduleState> {
    override fun typeSerializer(): KSerializer<ScheduleState> = serializer()
}
