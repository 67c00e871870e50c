/*
 * Serializable activity content; omitted subtitle, description and order become null, omitted tags
 * an empty list.
 */
package com.allevan.event.activity.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentActivity(
    val id: Long,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList(),
    val order: Int? = null
)
