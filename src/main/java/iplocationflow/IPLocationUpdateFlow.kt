package iplocationflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The IP-location service's availability as a trigger: one value now and one on every change (true
 * once a location, or the lack of one, has been stored for the current content).
 */
class IPLocationUpdateFlow(private val availability: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        availability.collect(collector)
    }
}
