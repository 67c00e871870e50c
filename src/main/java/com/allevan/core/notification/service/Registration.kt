/*
 * Serializable registration with a required non-null token, serialized under the
 * registration_token key beside platform and locale.
 */
package com.allevan.core.notification.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Registration(
    @SerialName("registration_token") val registrationToken: String,
    val platform: String,
    val locale: String,
)
