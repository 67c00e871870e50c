/*
 * Turns a flow of strings into a flow of IPLocation values. Collecting it collects the upstream
 * string flow and decodes each string with the given Json instance, emitting one IPLocation per
 * string, in order.
 */
package app.iplocation.flow

import app.httpclient.StringFlow
import com.allevan.core.services.iplocation.IPLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class IPLocationFlow(
    private val upstream: StringFlow,
    private val service: Json,
) : Flow<IPLocation> {
    override suspend fun collect(collector: FlowCollector<IPLocation>) {
        upstream.collect(IPLocationCollector(collector, service))
    }

    private class IPLocationCollector(
        private val downstream: FlowCollector<IPLocation>,
        private val service: Json
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // A string that is not valid JSON for IPLocation makes decodeFromString throw, and
            // nothing catches it here, so it ends the whole collection rather than skipping that
            // one value.
            service.decodeFromString<IPLocation>(value).also { downstream.emit(it) }
        }
    }
}
