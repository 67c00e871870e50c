/*
 * Reads each upstream response into a byte array through the client and emits that array, one
 * array per response.
 */
package app.httpclient

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

@Suppress("BlockingMethodInNonBlockingContext")
@SuppressLint("Recycle")
class RequestBytesFlow(
    private val upstream: RequestFlow,
    private val client: OkHttpClientImpl
) : Flow<ByteArray> {

    override suspend fun collect(collector: FlowCollector<ByteArray>) {

        upstream.collect(
            RequestBytesFlowCollector(
                collector,
                client,
            )
        )
    }

    class RequestBytesFlowCollector(
        private val collector: FlowCollector<ByteArray>,
        private val client: OkHttpClientImpl
    ) : FlowCollector<Response> {

        override suspend fun emit(value: Response) {
            // How the body is read, and whether the response is closed, depends on readBytes;
            // nothing here checks the status code.
            val bytes = client.readBytes(value)
            collector.emit(bytes)
        }
    }
}
