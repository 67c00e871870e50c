/*
 * A Predicate that ignores both maps: evaluate returns false and resolve emits a single FALSE.
 * ConditionParser returns it when parsing fails.
 */
package conditions;

import java.util.LinkedHashMap;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ConstantFalseCondition implements Predicate {
    @Override
    public final boolean evaluate(LinkedHashMap map) {
        return false;
    }

    @Override
    public final Flow resolve(LinkedHashMap conditionFlows) {
        return FlowKt.flowOf(Boolean.FALSE);
    }
}
