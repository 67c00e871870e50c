/*
 * Maps each upstream state emission to whether that state's card list holds one card ID.
 */
package app.conditions.flow

import com.allevan.pelvalia.conditions.VirtualAccessCardCondition
import com.allevan.pelvalia.localstorage.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that checks the [PelvaliaState.virtualAccessCards] list contains the given card ID.
 */
class VirtualAccessCardFlow(
    private val upstream: Flow<PelvaliaState>,
    private val data: VirtualAccessCardCondition.VirtualAccessCardConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // A null card list yields false, and one result is emitted per upstream state with no
            // deduplication.
            collector.emit(it.virtualAccessCards?.contains(data.cardId) ?: false)
        }
    }
}
