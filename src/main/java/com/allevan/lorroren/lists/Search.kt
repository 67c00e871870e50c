/*
 * Serializable search settings that hold the route link used on tap.
 */
package com.allevan.lorroren.lists

import kotlinx.serialization.Serializable

@Serializable
data class Search(
    @JvmField val onTapRouteLink: String
)
