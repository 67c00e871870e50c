package webview

import app.di2.ScreenInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewLayoutData
import serialization.JsonEncodable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import redirection.HasRedirectionHash
import mirazo.ScreenViewTracker

class WebViewScreen : BaseWebViewFragment<WebViewLayoutData>, HasRedirectionHash {
    /**
     * Android re-creates fragments through the no-argument constructor.
     */
    constructor() : super(null)

    constructor(data : WebViewLayoutData) : super(data)

    override fun decodeLayoutData(encodedData: String): WebViewLayoutData {
        val decoder = App.get().resolve<Json>().unWrap()
        return try {
            decoder.decodeFromString(WebViewLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            App.get().logger().error("String decoding of ${JsonEncodable.Companion.javaClass} went wrong: ${e.message}")
            // Rethrown after logging, so callers never get partial layout data.
            throw e
        }
    }

    override fun trackScreen() {
        // Base tracking runs first, then the webview-specific screen view with the analytics name.
        super.trackScreen()
        val screenInfo = ScreenInfo(layoutData.analytics.name, "webview")
        App.get().logMetrics(ScreenViewTracker(screenInfo, emptyMap()))
    }

    override val redirectionHash: RedirectionHash
        get() = layoutData.redirectionHash
}
