/*
 * Shows an editorial page in a web view. The layout data is decoded from JSON, which fails with a
 * logged and rethrown SerializationException. Screen tracking adds a screen-view metric, and the
 * redirection hash is read from the layout data. File access is turned on before the base
 * onViewCreated runs, and zoom controls are turned off after it.
 */
package editorial

import app.di.app
import android.os.Bundle
import android.view.View
import app.di2.ScreenInfo
import serialization.JsonEncodable as LayoutData
import mirazo.ScreenViewTracker
import com.allevan.lorroren.editorial.EditorialPageLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import webview.BaseWebViewFragment as WebViewFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import app.support.AppUtils2
import lorroren.navigation.RedirectionHashOwner as RedirectionAware

class EditorialPageFragment(
    data: EditorialPageLayoutData? = null,
) : WebViewFragment<EditorialPageLayoutData>(data),
    RedirectionAware {

    override fun decodeLayoutData(encodedData: String): EditorialPageLayoutData {
        // The Json decoder is resolved from the app container on each call instead of being kept
        // in a field.
        val decoder = app.resolve<Json>()
        return try {
            decoder.decodeFromString(EditorialPageLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            // Log the failure and let the caller handle it
            app.logger.error("String decoding of ${LayoutData.Companion::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    override fun trackScreen() {
        super.trackScreen()
        // Runs after the base tracking and logs the layout's analytics screen name with no extra
        // parameters.
        AppUtils2.logMetrics(
            app,
            ScreenViewTracker(
                ScreenInfo(layoutData.analytics.screenName, "editorial_page"),
                emptyMap(),
            ),
        )
    }

    /**
     * Both this and tracking read layoutData, so they need it to be set first.
     */
    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        webView.settings.allowFileAccess = true
        super.onViewCreated(view, savedInstanceState)
        // Disable zoom
        webView.settings.builtInZoomControls = false;
    }
}
