package com.allevan.pelvalia.registration.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.fragment.base.LayoutDataFragment
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import com.leap.punkrockbowling.R
import coordinator.RegistrationCoordinator
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import linking.NavigationOrigin
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker
import onboardingflow.OnboardingPage

/**
 * The registration page in a web view. The page posts its messages through the JavaScript
 * interface "Pelvalia" (`Pelvalia.postMessage(json)`); a registration goes to the
 * RegistrationCoordinator. A device linking url is loaded in place. Shown as an onboarding page,
 * registering completes the page.
 */
class RegistrationFragment : LayoutDataFragment<RegistrationLayoutData>, RedirectionHashOwner, NavigationOrigin, OnboardingPage {

    constructor() : super(null)

    constructor(data: RegistrationLayoutData) : super(data)

    val coordinator: RegistrationCoordinator by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(RegistrationCoordinator::class.java)
    }

    var webView: WebView? = null
        private set

    override fun restoreData(stringData: String): RegistrationLayoutData =
        get<Json>().decodeFromString(RegistrationLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = getData().redirectionHash

    override fun pageInfo(): ScreenViewTracker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelvalia_registration_fragment, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.requireViewById<WebView>(R.id.pelvalia_registration_web_view)
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(MessageBridge(), BRIDGE_NAME)
        viewLifecycleOwner.lifecycleScope.launch {
            // A registration made under another brand is copied before the page shows; the page
            // closes once the device is registered, loading the attendee still has to run.
            withContext(NonCancellable) { coordinator.importRegistration() }
            webView.loadUrl(getData().url)
        }
        getData().pageId?.let { pageId ->
            viewLifecycleOwner.lifecycleScope.launch {
                coordinator.isRegistered.first { it }
                onboardingListener()?.onPageCompleted(pageId, true)
            }
        }
    }

    override fun onDestroyView() {
        webView?.removeJavascriptInterface(BRIDGE_NAME)
        webView = null
        super.onDestroyView()
    }

    override fun launchNavigationOrigin(url: String) {
        webView?.loadUrl(url)
    }

    /** Handles a message of the page, as the bridge does. */
    fun onMessage(message: String): Boolean = coordinator.onMessage(message)

    private inner class MessageBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            onMessage(message)
        }
    }

    companion object {
        const val BRIDGE_NAME = "Pelvalia"
    }
}
