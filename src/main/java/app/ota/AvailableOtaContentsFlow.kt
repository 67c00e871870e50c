/*
 * Wraps an upstream flow of OTA content lists so that every list reaching the downstream collector
 * keeps only entries whose variant equals the manager's configured variant. Each collection
 * collects the upstream through a new filtering collector.
 */
package app.ota

import com.allevan.core.content.ota.ConcreteOTAManager
import com.allevan.core.content.ota.OTAContent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableOtaContentsFlow(private val upstream: Flow<List<OTAContent>>, private val manager: ConcreteOTAManager) :
    Flow<List<OTAContent>> {
    override suspend fun collect(collector: FlowCollector<List<OTAContent>>) {
        upstream.collect(AvailableOtaContentsCollector(collector, manager))
    }

    class AvailableOtaContentsCollector(
        private val collector: FlowCollector<List<OTAContent>>,
        private val manager: ConcreteOTAManager
    ) : FlowCollector<List<OTAContent>> {
        override suspend fun emit(value: List<OTAContent>) {
            val result = arrayListOf<OTAContent>()
            value.forEach {
                // Order is preserved, and an empty or fully mismatched input still emits an empty
                // list rather than skipping the emission.
                if (it.variant == manager.configuration.variant) result.add(it)
            }
            collector.emit(result)
        }
    }
}
