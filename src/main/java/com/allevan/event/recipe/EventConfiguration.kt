package com.allevan.event.recipe

import com.allevan.event.automation.Automation
import kotlinx.serialization.Serializable

/**
 * The event recipe's configuration, published on app.events.EventConfigurationHolder: the
 * schedule reminder settings and the automations each event feature runs.
 */
@Serializable
data class EventConfiguration(
    @JvmField val reminders: Reminders? = null,
    @JvmField val eventConfig: EventFeatureInfo? = null,
) {
    /**
     * icon is the top bar button of the schedule; intervals are the offsets a user can choose;
     * defaultTimeInterval is the offset (minutes) preselected while the user has chosen none.
     */
    @Serializable
    data class Reminders(
        @JvmField val icon: String? = null,
        @JvmField val intervals: List<Interval> = emptyList(),
        @JvmField val defaultTimeInterval: Int? = null,
    )

    /**
     * One reminder offset, e.g. 15 minutes with the label "%@ starts in 15 minutes" (%@ is the
     * item's name). longLabelKey is the string key of the option's text in the reminders sheet;
     * without one the sheet shows the minutes.
     */
    @Serializable
    data class Interval(
        @JvmField val minutes: Int,
        @JvmField val label: String? = null,
        @JvmField val longLabelKey: String = minutes.toString(),
    )

    /**
     * Only automations listed here are run.
     */
    @Serializable
    data class EventFeatureInfo(
        @JvmField val automations: List<AutomationData> = emptyList(),
    )

    @Serializable
    data class AutomationData(
        @JvmField val key: Automation.Key,
    )
}
