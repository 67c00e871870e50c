/*
 * Maps each upstream state emission to a fresh result of the condition check.
 */
package app.conditions.flow

import com.allevan.pelvalia.conditions.CustomAnswerCondition
import com.allevan.pelvalia.localstorage.PelvaliaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A [Flow] that re-checks a [CustomAnswerCondition] each time the upstream [PelvaliaState] emits. */
class CustomAnswerFlow(
    private val upstream: Flow<PelvaliaState>,
    private val condition: CustomAnswerCondition,
    private val data: CustomAnswerCondition.CustomAnswerConditionData,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // The emitted state itself is ignored and check(data) runs again each time, so equal
            // results are emitted repeatedly without deduplication.
            collector.emit(condition.check(data))
        }
    }
}
