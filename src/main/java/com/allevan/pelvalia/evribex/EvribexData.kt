package com.allevan.pelvalia.evribex

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
class EvribexData(
    @JvmField val url: String,
    @JvmField val analytics: Analytics
) : JsonEncodable<EvribexData> {
    override fun kSerializer(): KSerializer<EvribexData> = serializer()

    /**
     * Also used as the analytics type of EvribexLayoutData, so changing its fields changes both
     * serialized forms.
     */
    @Serializable
    class Analytics(
        val screenName: String
    )
}
