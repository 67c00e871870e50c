package app.analytics.events

import analytics.event.EventParameter

/**
 * The analytics parameter that carries the name of the selected tab (made once, see
 * CurrentTabKeyHolder).
 */
val currentTab: EventParameter
    get() = CurrentTabKeyHolder.currentTabKey.value as EventParameter
