package conditions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * "left AND right" or "left OR right". evaluate short-circuits, so the right operand's suppliers
 * are not called when the left one decides.
 */
data class BinaryCondition(
    @JvmField val left: Predicate,
    @JvmField val operator: ConditionOperator,
    @JvmField val right: Predicate,
) : Predicate {

    override fun evaluate(predicatesMap: LinkedHashMap<*, *>): Boolean = when (operator) {
        ConditionOperator.AND -> left.evaluate(predicatesMap) && right.evaluate(predicatesMap)
        ConditionOperator.OR -> left.evaluate(predicatesMap) || right.evaluate(predicatesMap)
    }

    /**
     * Emits a new value whenever either operand's flow emits, once both have emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun resolve(conditionFlows: LinkedHashMap<*, *>): Flow<Boolean> {
        val leftFlow = left.resolve(conditionFlows) as Flow<Boolean>
        val rightFlow = right.resolve(conditionFlows) as Flow<Boolean>
        return combine(leftFlow, rightFlow) { l, r ->
            when (operator) {
                ConditionOperator.AND -> l && r
                ConditionOperator.OR -> l || r
            }
        }
    }
}
