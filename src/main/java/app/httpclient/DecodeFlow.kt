/*
 * Parses each string emitted upstream as JSON with the given serializer and passes each decoded
 * value downstream, one value per upstream string.
 */
package app.httpclient

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

@SuppressLint("Recycle")
class DecodeFlow(
    private val upstream: StringFlow,
    private val decoder: Json,
    private val serializer: KSerializer<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DecodeFlowCollector(collector, decoder, serializer))
    }

    class DecodeFlowCollector(
        private val collector: FlowCollector<Any?>,
        private val decoder: Json,
        private val serializer: DeserializationStrategy<Any?>
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            // A string that is not valid JSON for this serializer makes decodeFromString throw;
            // the exception leaves emit, propagates through upstream.collect and ends the whole
            // flow instead of skipping that element.
            val decode = decoder.decodeFromString(serializer, value)
            collector.emit(decode)
        }
    }
}
