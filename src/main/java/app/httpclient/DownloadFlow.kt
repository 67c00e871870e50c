/*
 * Turns each upstream Request into a live Response by executing it synchronously, with Firebase
 * Performance tracing, on a client that carries this flow's timeout. Responses are emitted unread
 * and open, so the downstream stage must consume and close them.
 */
package app.httpclient

import android.annotation.SuppressLint
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.time.Duration

@Suppress("BlockingMethodInNonBlockingContext")
@SuppressLint("Recycle")
class DownloadFlow internal constructor(
    private val upstream: Flow<Request>,
    private val client: OkHttpClientImpl,
    private val timeout: Duration
) : Flow<Response> {

    override suspend fun collect(collector: FlowCollector<Response>) {
        upstream.collect(DownloadFlowCollector(collector, client, timeout))
    }

    class DownloadFlowCollector(
        private val collector: FlowCollector<Response>,
        private val client: OkHttpClientImpl,
        private val timeout: Duration
    ) : FlowCollector<Request> {

        @SuppressLint("Recycle")
        override suspend fun emit(value: Request) {
            // clientWithTimeout is called again for each request, so every call uses this flow's
            // timeout.
            val customClient: OkHttpClient = client.clientWithTimeout(timeout)
            // execute blocks the collecting thread until the response arrives or the call fails; a
            // failure propagates out of collect.
            val response = FirebasePerfOkHttpClient.execute(
                RealCall(customClient, value, false)
            )
            collector.emit(response)
        }

    }
}
