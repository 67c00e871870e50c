@file:JvmName("Requests")

package network

import app.httpclient.DownloadRequest
import app.httpclient.Downloader
import app.httpclient.StringFlow
import java.nio.charset.Charset
import java.time.Duration

/** The body of the 2xx answer to [request], sent through [client], as text in [charset]. */
fun requestFlow(client: Downloader, request: DownloadRequest, charset: Charset, timeout: Duration?): StringFlow =
    StringFlow(client.fetch(request, timeout), charset)
