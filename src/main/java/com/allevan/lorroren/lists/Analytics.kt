/*
 * Serializable holder for the screen name used by list analytics.
 */
package com.allevan.lorroren.lists

import kotlinx.serialization.Serializable

@Serializable
data class Analytics(
    val screenName: String
)
