package app.survey.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import app.di.app

/**
 * Told when the survey's cookies are set: they are written to storage, and a survey page that
 * started loading before they were set is loaded again with them. A cookie that could not be set
 * is logged and the page shows without it.
 */
internal class SurveyCookieCallback(private val fragment: SurveyWebViewFragment) : ValueCallback<Boolean> {

    override fun onReceiveValue(set: Boolean) {
        if (!set) {
            app.logger.warn("The survey's cookies could not be set")
            return
        }
        CookieManager.getInstance().flush()
        fragment.webView?.reload()
    }
}
