/*
 * Optional light and dark status bar styles, where absent keys decode to null.
 */
package com.allevan.lorroren.color

import kotlinx.serialization.Serializable

@Serializable
data class OverrideStatusBar(
    @JvmField val light: DefaultColors.StatusBar.Style? = null,
    @JvmField val dark: DefaultColors.StatusBar.Style? = null,
)
