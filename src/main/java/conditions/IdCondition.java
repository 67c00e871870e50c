/*
 * A leaf predicate naming one condition by id. Both evaluation paths look the id up in the
 * caller's map and throw IllegalStateException when it is absent. Equality and hashing use the id
 * alone, so two leaves parsed from the same name are equal.
 */
package conditions;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class IdCondition implements Predicate {
    public final String conditionId;

    public IdCondition(String id) {
        conditionId = id;
    }

    @Override
    public final boolean evaluate(LinkedHashMap map) {
        // The values are Function0 suppliers, invoked on every evaluation, so the result reflects
        // the supplier's current answer.
        Function0 supplier = (Function0) map.get(conditionId);
        if (supplier == null) {
            throw new IllegalStateException("Couldn't find id " + conditionId + " in conditions map");
        }
        return (Boolean) supplier.invoke();
    }

    @Override
    public final Flow resolve(LinkedHashMap conditionFlows) {
        Flow flow = (Flow) conditionFlows.get(conditionId);
        if (flow == null) {
            throw new IllegalStateException("Couldn't find id " + conditionId + " in conditions map");
        }
        // The stored flow is returned as is, not wrapped.
        return flow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdCondition)) return false;

        IdCondition idCondition = (IdCondition) other;
        if (!Intrinsics.areEqual(conditionId, idCondition.conditionId)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return conditionId.hashCode();
    }

    @Override
    public final String toString() {
        return "Id(id=" + conditionId + ")";
    }
}
