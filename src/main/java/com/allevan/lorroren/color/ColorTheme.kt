/*
 * Serializable theme read from the JSON keys "default" and "override".
 */
package com.allevan.lorroren.color

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class ColorTheme(
    @SerialName("default")
    @JvmField val defaultColors: DefaultColors,
    @SerialName("override")
    @JvmField val overrideJson: JsonObject? = null,
)
