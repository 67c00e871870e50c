/*
 * Serializable model carrying a single required isRegistered flag from JSON.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Registration(
    @SerialName(value = "isRegistered")
    val isRegistered: Boolean,
)
