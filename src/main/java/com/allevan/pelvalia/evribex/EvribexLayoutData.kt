/*
 * Serializable layout configuration holding a URL, the analytics type shared with EvribexData, and
 * a RedirectionHash.
 */
package com.allevan.pelvalia.evribex

import com.allevan.lorroren.navigation.layout.RedirectionHash
import configuration.INamedConfiguration as NamedConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class EvribexLayoutData(
    val url: String,
    val analytics: EvribexData.Analytics,
    val redirectionHash: RedirectionHash
) : NamedConfiguration<EvribexLayoutData> {
    override fun kSerializer(): KSerializer<EvribexLayoutData> = serializer()

    /**
     * The URL doubles as the configuration name, so layouts with equal URLs share one name.
     */
    override val configName: String
        get() = url
}
