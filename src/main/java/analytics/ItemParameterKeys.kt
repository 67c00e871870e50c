package analytics

import analytics.event.EventParameter
import analytics.event.ItemEventParameters

/** The "item id" parameter of analytics events (ItemEventParameters.itemId). */
val itemId: EventParameter
    get() = ItemEventParameters.itemId(EventParameter.Companion)

/** The "item name" parameter of analytics events (ItemEventParameters.itemName). */
val itemName: EventParameter
    get() = ItemEventParameters.itemName(EventParameter.Companion)
