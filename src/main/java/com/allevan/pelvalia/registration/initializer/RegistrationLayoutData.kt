package com.allevan.pelvalia.registration.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * The registration screen: the page it shows, and the page id when it is shown as an onboarding
 * page (null as a feature).
 */
@Serializable
data class RegistrationLayoutData(
    val url: String,
    val redirectionHash: RedirectionHash,
    val pageId: String? = null,
) : JsonEncodable<RegistrationLayoutData> {
    override fun serializer(): KSerializer<RegistrationLayoutData> = Companion.serializer()
}
