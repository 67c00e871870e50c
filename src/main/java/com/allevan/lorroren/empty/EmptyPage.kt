/*
 * Serializable data class holding an empty page's image, title and subtitle strings.
 */
package com.allevan.lorroren.empty

import kotlinx.serialization.Serializable

@Serializable
public data class EmptyPage(
    public val image: String,
    public val title: String,
    public val subtitle: String,
)
