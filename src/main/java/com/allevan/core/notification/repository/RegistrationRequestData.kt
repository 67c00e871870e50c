/*
 * Holds the body of a push registration request; kotlinx.serialization writes the token and opt-in
 * flag under the registration_token and is_optin keys.
 */
package com.allevan.core.notification.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationRequestData(
    @SerialName("registration_token") val registrationToken: String? = null,
    val platform: String,
    val locale: String,
    @SerialName("is_optin") val isOptin: Boolean? = null,
) {
    /**
     * Three-argument form for callers that give no platform; it fills platform with "android" and
     * passes the rest through unchanged.
     */
    constructor(
        registrationToken: String?,
        locale: String,
        isOptin: Boolean?,
    ) : this(
        registrationToken = registrationToken,
        platform = "android",
        locale = locale,
        isOptin = isOptin,
    )
}
