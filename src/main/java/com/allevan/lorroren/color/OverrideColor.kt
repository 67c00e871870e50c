/*
 * Optional light and dark color strings, where each absent key decodes to null.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

@Serializable
data class OverrideColor(
    @JvmField val light: String? = null,
    @JvmField val dark: String? = null,
)
