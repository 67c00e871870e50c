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
) {
    companion object {
        /**
         * The registration as the register coroutine builds it: [allowed] (notifications enabled
         * on the device) is the opt-in.
         */
        operator fun invoke(apiUrl: String, project: String, pushToken: String, allowed: Boolean?): Registration =
            Registration(apiUrl = apiUrl, project = project, pushToken = pushToken, isOptIn = allowed)
    }
}
