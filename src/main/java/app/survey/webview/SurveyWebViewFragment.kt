/*
 * Shows a survey in a web view, using SurveyWebViewLayoutData that is either passed to the
 * constructor or decoded from JSON. Before a web view exists, onViewCreated sets the view model's
 * cookies for the survey URL. onResume logs a screen view from the layout's analytics data, and
 * onDestroyView clears the view model's cleanup handler. The layout data also supplies the
 * redirection hash.
 */
package app.survey.webview

import app.di.app
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import app.di2.ScreenInfo
import serialization.JsonEncodable as LayoutData
import mirazo.ScreenViewTracker
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import webview.BaseWebViewFragment as WebViewFragment
import app.support.AppUtils2
import lorroren.navigation.RedirectionHashOwner as RedirectionProvider
import repository.SurveyRepository as SurveyViewModel

internal class SurveyWebViewFragment :
    WebViewFragment<SurveyWebViewLayoutData>,
    RedirectionProvider {

    /**
     * Scoped to the host activity, so the view model outlives this fragment's view and is built by
     * the app's ViewModelFactory.
     */
    private val viewModel by activityViewModels<SurveyViewModel> { app().get<ViewModelFactory>() }

    /**
     * Android recreates fragments through a no-argument constructor; this one gives the base class
     * null in place of layout data.
     */
    constructor() : super(null)

    constructor(data: SurveyWebViewLayoutData) : super(data)

    override fun decodeLayoutData(encodedData: String): SurveyWebViewLayoutData {
        val json = app().get<Json>()
        return try {
            json.decodeFromString(SurveyWebViewLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            app().logger.error("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            // The error is logged, then rethrown, so a malformed payload still fails the caller.
            throw e
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model lives on after this view is gone, so its cleanup handler is cleared here.
        viewModel.cleanupHandler.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen logs another view, tagged with the item
        // id from the layout's analytics.
        AppUtils2.logMetrics(app(), ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "pelvalia_survey"), mapOf(
            ItemEventParameters.getItemId(EventParameter.Companion) to layoutData.analytics.itemId,
        )))
    }

    override fun getRedirectionHash(): RedirectionHash =
        layoutData.redirectionHash

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cookies are only set while no web view exists yet
        if (webView == null) {
            // The callback gets this fragment and is called when the asynchronous cookie write
            // finishes.
            CookieManager.getInstance().setCookie(
                layoutData.url,
                viewModel.cookies,
                SurveyCookieCallback(this@SurveyWebViewFragment)
            )
        }
    }
}
