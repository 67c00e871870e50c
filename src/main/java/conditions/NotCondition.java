/*
 * Negates one child predicate on both paths: evaluate inverts the child's boolean and resolve
 * wraps the child's flow in NotFlow. One is built for each 'NOT ' prefix, so 'NOT NOT a' nests two
 * of these.
 */
package conditions;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class NotCondition implements Predicate {
    public final Predicate predicate;

    public NotCondition(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean evaluate(LinkedHashMap map) {
        return !predicate.evaluate(map);
    }

    @Override
    public final Flow resolve(LinkedHashMap conditionFlows) {
        Flow flow = predicate.resolve(conditionFlows);
        return new NotFlow(flow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotCondition)) return false;

        NotCondition that = (NotCondition) other;
        if (!Intrinsics.areEqual(predicate, that.predicate)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Shares the child's hash, but equals still separates Not(x) from x because of the
        // instanceof check.
        return predicate.hashCode();
    }

    @Override
    public final String toString() {
        return "Not(predicate=" + predicate + ")";
    }
}
