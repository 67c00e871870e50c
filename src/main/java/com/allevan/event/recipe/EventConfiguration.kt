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
     * icon is the top bar button of the schedule; intervals are the offsets a user can choose.
     */
    @Serializable
    data class Reminders(
        @JvmField val icon: String? = null,
        @JvmField val intervals: List<Interval> = emptyList(),
    )

    /**
     * One reminder offset, e.g. 15 minutes with the label "%@ starts in 15 minutes" (%@ is the
     * item's name).
     */
    @Serializable
    data class Interval(
        @JvmField val minutes: Int,
        @JvmField val label: String? = null,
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
