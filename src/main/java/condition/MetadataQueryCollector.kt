/*
 * Forwards one Boolean downstream for every JSON element it receives.
 */
package condition

import com.allevan.core.conditions.MetadataQueryCondition
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement

class MetadataQueryCollector(
    private val collector: FlowCollector<Boolean>,
    private val condition: MetadataQueryCondition,
    private val data: MetadataQueryCondition.MetadataQueryData
) : FlowCollector<JsonElement> {

    override suspend fun emit(value: JsonElement) {
        // The received value is ignored, so the result comes only from condition and data.
        collector.emit(condition.matchesQuery(data))
    }
}
