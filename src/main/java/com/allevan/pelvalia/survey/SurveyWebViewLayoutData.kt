/*
 * Packs a survey URL, its analytics identifiers and a redirection hash into one serializable named
 * configuration.
 */
package com.allevan.pelvalia.survey

import com.allevan.lorroren.navigation.layout.RedirectionHash
import configuration.INamedConfiguration as NamedConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Reuses SurveyData.Analytics, so both classes carry the same analytics fields.
 */
@Serializable
internal class SurveyWebViewLayoutData(
    val url: String,
    val analytics: SurveyData.Analytics,
    val redirectionHash: RedirectionHash,
) : NamedConfiguration<SurveyWebViewLayoutData> {

    /**
     * Gives NamedConfiguration the plugin-generated serializer for this class.
     */
    override val serializer: KSerializer<SurveyWebViewLayoutData>
        get() = Companion.serializer()

    // The survey URL doubles as the configuration name.
    override val configName: String
        get() = url
}
