/*
 * Holds a light color int plus a nullable dark one, encoded by ColorSerializer.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable
import theme.ColorSerializer

@Serializable(ColorSerializer::class)
data class Color(
    @JvmField val light: Int,
    @JvmField val dark: Int?,
)
