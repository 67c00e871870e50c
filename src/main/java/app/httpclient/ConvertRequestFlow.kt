/*
 * Emits one OkHttp Request, built by the client from the download request, into the collector that
 * invokes it.
 */
package app.httpclient

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

@Suppress("BlockingMethodInNonBlockingContext")
internal class ConvertRequestFlow(
    private val client: OkHttpClientImpl,
    private val request: DownloadRequest
) {

    suspend operator fun invoke(collector: FlowCollector<Request>) = collector.emit(client.buildRequest(request))
}
