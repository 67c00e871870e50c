/*
 * Fragment for web view layouts; the no-argument constructor passes null layout data to the base
 * class. It decodes layout data from JSON with the app's Json instance, and on a serialization
 * failure it logs the error and rethrows. It records a screen view metric named after the layout's
 * analytics screen name with type "webview", and it exposes the layout's redirection hash.
 */
package webview

import app.di.app
import app.di2.ScreenInfo
import app.support.AppUtils2
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewLayoutData
import serialization.JsonEncodable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner as HasRedirectionHash
import mirazo.ScreenViewTracker

class WebViewScreen : BaseWebViewFragment<WebViewLayoutData>, HasRedirectionHash {
    constructor() : super(null)

    constructor(data : WebViewLayoutData) : super(data)

    override fun decodeLayoutData(encodedData: String): WebViewLayoutData {
        val decoder = app.resolve<Json>()
        return try {
            decoder.decodeFromString(WebViewLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            // The exception is rethrown after logging, so callers still receive the decoding
            // failure.
            app.logger().error("String decoding of ${JsonEncodable.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override fun trackScreen() {
        // The base class tracking runs first, then this metric.
        super.trackScreen()
        val screenInfo = ScreenInfo(layoutData.analytics.screenName, "webview")
        AppUtils2.logMetrics(app, ScreenViewTracker(screenInfo, emptyMap()))
    }

    override fun getRedirectionHash(): RedirectionHash =
        layoutData.redirectionHash
}
