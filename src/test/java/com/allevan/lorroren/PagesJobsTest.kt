/*
 * Drives one MainActivity through three deep links in turn with Robolectric: an editorial link at
 * launch, then media and web links delivered as new intents to the same activity. The shadows of
 * the WebView, the application, DownloadManager and the toast are read to check the results. Later
 * steps depend on earlier ones, since the web link's WebView and its client and download listener
 * are what the final checks use.
 */
package com.allevan.lorroren

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import com.allevan.app.MainActivity
import com.leap.punkrockbowling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.waitFor

/** Editorial page, full-screen media and web view, each opened by its link. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {

    /**
     * Builds a request for shouldOverrideUrlLoading in which only the URL varies: a main-frame GET
     * with a gesture, no redirect and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun editorialPageMediaAndWebPageOpenAndTheWebPageDownloadsAndHandsOutOtherSchemes() {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so the editorial link is
        // handled as the launch intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("kiba://editorial?file=about.html"))).setup()
        val activity = controller.get()
        // Looks the WebView up again on each call, so it yields null until a view with that id
        // exists and has loaded something.
        val loaded = { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } }
        waitFor { loaded() != null }
        // The URL is passed as the failure message; a bundled page is expected as a file: URL
        // ending in the editorialPage folder's about.html.
        assertTrue(loaded()!!, loaded()!!.startsWith("file:") && loaded()!!.endsWith("lorroRen/editorialPage/about.html"))

        // newIntent delivers the link to the same activity instance, so the same view tree is
        // searched afterwards.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://media?name=home_banner.png")))
        // Polls until the image view exists and has a drawable, because the image is not set at
        // once.
        waitFor { activity.findViewById<ImageView>(R.id.full_screen_media_image)?.drawable != null }
        assertTrue(activity.requireViewById<ImageView>(R.id.full_screen_media_image).drawable != null)

        val page = "http://127.0.0.1:8797/page"
        // Uri.encode keeps the page's colon and slashes inside the single url query value.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("kiba://web?url=" + Uri.encode(page))))
        // the safe web view loads plain http pages over https
        waitFor { loaded()?.contains("8797") == true }
        val web = shadowOf(activity.requireViewById<WebView>(R.id.webView))
        // Only the scheme is changed; host, port and path are kept as given.
        assertEquals("https://127.0.0.1:8797/page", web.lastLoadedUrl)

        // pages stay in the web view, other schemes go to other apps
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(activity.requireViewById(R.id.webView), request("https://127.0.0.1/next")))
        // True means the client handled the link itself; the started intent is read from the
        // application's shadow.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.requireViewById(R.id.webView), request("mailto:info@example.org")))
        assertEquals("mailto:info@example.org", shadowOf(app).nextStartedActivity.dataString)

        // a file the page offers goes to Downloads, named with its type's extension; data: URIs are refused
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The data: URI goes first, so a final request count of 1 shows that it was never
        // enqueued.
        web.downloadListener.onDownloadStart("data:text/plain,x", "", "", "text/plain", 1)
        web.downloadListener.onDownloadStart("http://127.0.0.1:8797/files/report", "", "", "application/pdf", 10)
        waitFor { downloads.requestCount > 0 }
        assertEquals(1, downloads.requestCount)
        val download = shadowOf(downloads.getRequest(0))
        assertEquals("http://127.0.0.1:8797/files/report", download.uri.toString())
        // The URL path "report" has no extension, so ".pdf" can only come from the application/pdf
        // type.
        assertTrue(download.destination.toString(), download.destination.toString().endsWith("/report.pdf"))
        assertEquals(app.getString(R.string.downloading_file), ShadowToast.getTextOfLatestToast())
    }
}
