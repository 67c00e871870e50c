/*
 * Serializable performer record: id and name are required, and the other fields fall back to null
 * or empty lists.
 */
package com.allevan.event.performers.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentPerformer(
    val id: String,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val order: Int? = null,
    val photos: List<String> = emptyList(),
    val tags: List<String> = emptyList()
)
