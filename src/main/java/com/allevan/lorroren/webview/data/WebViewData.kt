/*
 * Serializable description of a web page to open: its URL, its new-window mode and the analytics
 * screen name.
 */
package com.allevan.lorroren.webview.data

import kotlinx.serialization.Serializable
import serialization.JsonEncodable

@Serializable
data class WebViewData(
    val url: String,
    val newWindowMode: WebViewNewWindowMode = WebViewNewWindowMode.External,
    val analytics: Analytics,
) : JsonEncodable<WebViewData> {
    @Serializable
    data class Analytics(
        val screenName: String,
    )

    /**
     * Supplies the generated serializer to JsonEncodable.
     */
    override fun serializer() = Companion.serializer()
}
