/*
 * Lists the ways new windows can open; in JSON, each value appears under its lowercase SerialName
 * rather than its Kotlin name.
 */
package com.allevan.lorroren.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WebViewNewWindowMode {
    @SerialName("push")
    Push,

    @SerialName("present")
    Present,

    @SerialName("external")
    External,
}
