/*
 * Wraps an upstream flow of OTA content lists so that each list reaching the downstream collector
 * holds only entries with a non-null archive file.
 */
package ota

import com.allevan.core.content.ota.OTAContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the upstream flow and filters the result, keeping contents that have archiveFile
 */
internal class OTAContentsFlow(private val upstream: Flow<List<OTAContent>>) : Flow<List<OTAContent>> {

    override suspend fun collect(collector: FlowCollector<List<OTAContent>>) {
        upstream.collect(collector = OTAContentsFilter(collector))
    }

    private class OTAContentsFilter(private val collector: FlowCollector<List<OTAContent>>) : FlowCollector<List<OTAContent>> {

        override suspend fun emit(value: List<OTAContent>) {
            // Each list is filtered on its own, and a list with every entry removed is still
            // emitted as empty.
            collector.emit(value.filter { it.archiveFile != null })
        }

    }

}
