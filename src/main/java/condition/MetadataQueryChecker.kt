/*
 * Adapts a flow of JSON elements into a flow of Booleans. Nothing runs until it is collected, and
 * each collection collects the upstream again.
 */
package condition

import com.allevan.core.conditions.MetadataQueryCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement

class MetadataQueryChecker(
    private val upstream: Flow<JsonElement>,
    private val condition: MetadataQueryCondition,
    private val data: MetadataQueryCondition.MetadataQueryData
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream element yields exactly one Boolean, emitted through
        // MetadataQueryCollector.
        return upstream.collect(
            MetadataQueryCollector(
                collector, condition, data
            )
        )
    }
}
