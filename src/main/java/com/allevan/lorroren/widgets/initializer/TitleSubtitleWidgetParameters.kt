package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

/**
 * [JsonEncodable] widget parameters of a title widget with a subtitle.
 *
 * @property title The text to display as the title of the widget.
 * @property subtitle The text to display as the subtitle of the widget.
 */
@Serializable
data class TitleSubtitleWidgetParameters(
    val title: String? = null,
    val subtitle: String? = null,
) : JsonEncodable<TitleSubtitleWidgetParameters> {
    /**
     * Both properties default to null, so an empty JSON object decodes to an instance with neither
     * title nor subtitle.
     */
    override fun serializer(): KSerializer<TitleSubtitleWidgetParameters> =
        TitleSubtitleWidgetParameters.serializer()
}
