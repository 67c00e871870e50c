/*
 * Serializable button widget settings matching ButtonWidgetParameters and reusing its Analytics
 * type, except that onTap is a plain string rather than a Route, so no custom serializer is
 * attached.
 */
package com.allevan.lorroren.widgets.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class ButtonWidgetV2Parameters(
    val iconName: String?,
    val text: String,
    val colors: ButtonWidgetColors? = null,
    val analytics: ButtonWidgetParameters.Analytics,
    val onTap: String,
) : JsonEncodable<ButtonWidgetV2Parameters> {

    override fun serializer(): KSerializer<ButtonWidgetV2Parameters> = Companion.serializer()
}
