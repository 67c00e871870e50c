/*
 * Executes each upstream Request synchronously and emits the resulting Response, with Firebase
 * Performance tracing and a client that carries this flow's timeout. The body stays open for the
 * next stage, such as RequestBytesFlow, to read.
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
class RequestFlow internal constructor(
    private val upstream: Flow<Request>,
    private val client: OkHttpClientImpl,
    private val timeout: Duration
) : Flow<Response> {

    override suspend fun collect(collector: FlowCollector<Response>) {
        upstream.collect(RequestFlowCollector(collector, client, timeout))
    }

    class RequestFlowCollector(
        private val collector: FlowCollector<Response>,
        private val client: OkHttpClientImpl,
        private val timeout: Duration
    ) : FlowCollector<Request> {

        @SuppressLint("Recycle")
        override suspend fun emit(value: Request) {
            // A fresh call to clientWithTimeout for each request applies this flow's timeout to
            // this call.
            val customClient: OkHttpClient = client.clientWithTimeout(timeout)
            // This blocks until the response arrives; a network failure throws out of emit and
            // ends collection of the upstream flow.
            val response = FirebasePerfOkHttpClient.execute(
                RealCall(customClient, value, false)
            )
            collector.emit(response)
        }

    }
}
