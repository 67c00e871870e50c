/*
 * Serializable settings for a web view layout: the page url, how new windows open, analytics data
 * and a redirection hash, exposed through INamedConfiguration.
 */
package com.allevan.lorroren.webview

import configuration.INamedConfiguration

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.data.WebViewData
import com.allevan.lorroren.webview.data.WebViewNewWindowMode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WebViewLayoutData(
  val url: String,
  val newWindowMode: WebViewNewWindowMode,
  val analytics: WebViewData.Analytics,
  val redirectionHash: RedirectionHash,
) : INamedConfiguration<WebViewLayoutData> {
  override val jsonSerializer: KSerializer<WebViewLayoutData>
    get() = WebViewLayoutData.serializer()

  /**
   * The url doubles as the configuration name, so two layouts with the same url share one name.
   */
  override val configName
    get() = url
}
