package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.Serializable

/**
 * The schedule's timeline settings: items without an end time last defaultDurationMinutes.
 */
@Serializable
data class TimelineData(@JvmField val defaultDurationMinutes: Long = 60)
