/*
 * Decodes each upstream byte array into a String with the configured charset and forwards it,
 * feeding stages such as DecodeFlow.
 */
package app.httpclient

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

@SuppressLint("Recycle")
class StringFlow(
    private val upstream: Flow<ByteArray>,
    private val charset: Charset
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {

        val decoderFlowCollector = StringFlowCollector(
            collector = collector, charset = charset
        )

        upstream.collect(decoderFlowCollector)
    }

    class StringFlowCollector(
        private val collector: FlowCollector<String>,
        private val charset: Charset
    ) : FlowCollector<ByteArray> {
        override suspend fun emit(value: ByteArray) {
            // The String constructor replaces malformed bytes rather than throwing; for example,
            // an invalid UTF-8 byte becomes U+FFFD.
            val decoded = String(value, charset)
            collector.emit(decoded)
        }
    }
}
