package webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.app
import app.fragment.base.BottomSheetContainerFragment
import app.fragment.base.LayoutDataFragment
import com.allevan.lorroren.databinding.WebViewFragmentBinding
import com.allevan.lorroren.webview.WebViewLayoutData
import com.allevan.lorroren.webview.data.WebViewNewWindowMode
import configuration.INamedConfiguration
import lorroren.navigation.NavigationController

/**
 * A screen showing one web page: the layout data's name is the page's URL. The page is loaded when
 * the screen starts (subclasses may prepare the web view before, e.g. set cookies), and its state
 * is kept while the screen is on the back stack. The back key goes back in the page's history
 * first. Links to other schemes (mail, phone, app stores) open in other apps; pages the site opens
 * in a new window open as the layout data's newWindowMode says (in another app by default); files
 * the page offers are downloaded to Downloads (DownloadStarter).
 */
abstract class BaseWebViewFragment<T : INamedConfiguration<T>>(data: T?) : LayoutDataFragment<T>(data) {

    val layoutData: T
        get() = getData()

    private var viewBinding: WebViewFragmentBinding? = null

    val binding: WebViewFragmentBinding
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName} has no view" }

    fun binding(): WebViewFragmentBinding = binding

    /**
     * The web view once its page is loaded; null before the screen has started and after its view
     * is destroyed.
     */
    var webView: WebView? = null
        private set

    /** True while the page's own URL is being downloaded (the URL names a file, not a page). */
    var isDownloading = false

    /** The page's state from the last view, restored instead of loading the URL again. */
    private var pageState: Bundle? = null

    /** Web views made for the page's new windows, destroyed with the screen's view. */
    private val windows = mutableListOf<WebView>()

    abstract fun decodeLayoutData(encodedData: String): T

    override fun restoreData(stringData: String): T = decodeLayoutData(stringData)

    /**
     * Runs each time the screen is resumed; subclasses log their screen view after calling it.
     */
    open fun trackScreen() {
        app.logger.debug("Web page shown: ${layoutData.configName}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewFragmentBinding.inflate(inflater, container, false)
        viewBinding = binding
        if (pageState == null) {
            pageState = savedInstanceState?.getBundle(KEY_PAGE_STATE)
        }
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val page = binding.webView
        page.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }
        page.webViewClient = PageClient()
        page.webChromeClient = WindowClient()
        page.setDownloadListener(DownloadStarter(this))
        page.setOnKeyListener(WebViewBackKeyListener(page))
    }

    override fun onStart() {
        super.onStart()
        if (webView == null) {
            val page = binding.webView
            webView = page
            val state = pageState
            if (state == null || page.restoreState(state) == null) {
                page.loadUrl(layoutData.configName)
            }
            pageState = null
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = webView?.let { page -> Bundle().also { page.saveState(it) } } ?: pageState
        state?.let { outState.putBundle(KEY_PAGE_STATE, it) }
    }

    override fun onDestroyView() {
        webView?.let { page ->
            pageState = Bundle().also { page.saveState(it) }
            page.destroy()
        }
        windows.forEach { it.destroy() }
        windows.clear()
        webView = null
        viewBinding = null
        super.onDestroyView()
    }

    /** The site's wish to open a page in a new window, for the screen's newWindowMode. */
    private fun openNewWindow(url: String) {
        val data = layoutData as? WebViewLayoutData ?: return
        val screen = WebViewScreen(data.copy(url = url))
        val controller = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<NavigationController<*>>()
            .firstOrNull()
        if (controller == null) {
            app.logger.info("No navigation controller opens $url")
            return
        }
        when (data.newWindowMode) {
            WebViewNewWindowMode.Present -> controller.presentFeature(BottomSheetContainerFragment(screen))
            else -> controller.pushFragment(screen)
        }
    }

    private inner class PageClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            if (url.scheme in PAGE_SCHEMES) {
                return false
            }
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
            } catch (e: ActivityNotFoundException) {
                app.logger.info("No app opens $url")
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewBinding?.progress?.show()
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (!isDownloading) {
                viewBinding?.progress?.hide()
            }
        }
    }

    private inner class WindowClient : WebChromeClient() {

        /**
         * The new window is a web view of its own: in External mode ExternalLinkWebViewClient hands
         * its page to another app, otherwise its URL opens in a new web view screen.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val window = WebView(view.context)
            windows += window
            val mode = (layoutData as? WebViewLayoutData)?.newWindowMode ?: WebViewNewWindowMode.External
            window.webViewClient = if (mode == WebViewNewWindowMode.External) {
                ExternalLinkWebViewClient(window)
            } else {
                object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        view.stopLoading()
                        url?.let { openNewWindow(it) }
                    }
                }
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = window
            resultMsg.sendToTarget()
            return true
        }
    }

    private companion object {
        const val KEY_PAGE_STATE = "webview.pageState"

        /** Schemes of pages the web view shows itself; links to others open in other apps. */
        val PAGE_SCHEMES = setOf("http", "https", "file", "about")
    }
}
