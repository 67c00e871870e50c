package com.allevan.pelvalia.elvetix

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * Unlike ElvetixData, successPage has no default, so by default decoding needs the key, even as
 * null.
 */
@Serializable
data class ElvetixLayoutData(
    val checkinUrl: String,
    @JvmField val analytics: ElvetixData.Analytics,
    val successPage: SuccessPage?,

    val redirectionHash: RedirectionHash
) : JsonEncodable<ElvetixLayoutData> {

    override fun jsonSerializer(): KSerializer<ElvetixLayoutData> = Companion.serializer()
}
