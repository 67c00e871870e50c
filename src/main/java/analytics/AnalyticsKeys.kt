package analytics

import analytics.event.EventName
import analytics.event.EventParameter
import analytics.event.ItemEventParameters

// Shared analytics names for callers that import them from this package.

val EventParameter.Companion.itemId: EventParameter get() = ItemEventParameters.getItemId(this)
val EventParameter.Companion.itemName: EventParameter get() = ItemEventParameters.getItemName(this)

/**
 * Logged when an ad card is shown.
 */
val EventName.Companion.AD_IMPRESSION: EventName get() = EventName("ad_impression")
