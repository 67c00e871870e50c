package com.allevan.core.notification.repository

import kotlinx.serialization.Serializable

/**
 * Decoding accepts stored data without isOptIn, which then stays null.
 */
@Serializable
internal data class Registration(
    val apiUrl: String,
    val project: String,
    val pushToken: String,
    val isOptIn: Boolean? = null,
)
