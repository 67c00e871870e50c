/*
 * Serializable payload of a check-in URL, an analytics screen name and an optional success page
 * that defaults to null, so its key may be absent.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ElvetixData(
    @JvmField val checkinUrl: String,
    @JvmField val analytics: Analytics,
    @JvmField val successPage: SuccessPage? = null,
) : JsonEncodable<ElvetixData> {

    /**
     * Hands JsonEncodable the generated serializer so this type can be encoded.
     */
    override fun jsonSerializer(): KSerializer<ElvetixData> = Companion.serializer()

    @Serializable
    data class Analytics(
        @JvmField val screenName: String
    )
}
