/*
 * Holds a survey URL with analytics identifiers and exposes its generated serializer through
 * JsonEncodable.
 */
package com.allevan.pelvalia.survey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
internal class SurveyData(
    @JvmField val url: String,
    @JvmField val analytics: Analytics,
) : JsonEncodable<SurveyData> {

    /**
     * Gives JsonEncodable the serializer the plugin generates for this class.
     */
    override val serializer: KSerializer<SurveyData>
        get() = Companion.serializer()

    @Serializable
    internal class Analytics(
        val screenName: String,
        val itemId: String
    )
}
