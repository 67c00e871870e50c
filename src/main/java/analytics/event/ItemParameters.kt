/*
 * Offers the shared item parameters under several Kotlin spellings. id, name and category each get
 * a property and a function, and id and name also get upper-case properties. Each one forwards to
 * the matching ItemEventParameters getter on every access.
 */
package analytics.event

// Kotlin forms of the shared item parameters (ItemEventParameters), as properties and as calls.

val EventParameter.Companion.itemId: EventParameter get() = ItemEventParameters.getItemId(this)
val EventParameter.Companion.itemName: EventParameter get() = ItemEventParameters.getItemName(this)
val EventParameter.Companion.itemCategory: EventParameter get() = ItemEventParameters.getItemCategory(this)

fun EventParameter.Companion.itemId(): EventParameter = ItemEventParameters.getItemId(this)
fun EventParameter.Companion.itemName(): EventParameter = ItemEventParameters.getItemName(this)
fun EventParameter.Companion.itemCategory(): EventParameter = ItemEventParameters.getItemCategory(this)

val EventParameter.Companion.ITEM_ID: EventParameter get() = ItemEventParameters.getItemId(this)
val EventParameter.Companion.ITEM_NAME: EventParameter get() = ItemEventParameters.getItemName(this)
