package com.allevan.event.performers

import app.lists.FilterableList

/**
 * A performer of the event (a PerformerEntity row). Performers are told apart by their text id.
 */
data class Performer(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val order: Int?,
    @JvmField val photos: List<String>,
    @JvmField val tags: List<String>,
) : FilterableList.ItemIdentified<String> {

    override fun getItemId(): String = id
}
