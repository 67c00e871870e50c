/*
 * Folds the (operator, operand) list from AndParserSupplier into left-nested BinaryCondition
 * nodes, which gives AND and OR equal precedence.
 */
package conditions;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reduces [(_, 1), (OP1, 2), (OP2, 3)] into ((1 OP1 2) OP2 3).
 */
public final class ExpressionListReducer extends Lambda implements Function1 {
    public static final ExpressionListReducer INSTANCE = new ExpressionListReducer();

    public ExpressionListReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List expressions = (List) o;
        // AndParserSupplier prepends a pair, so the list is not empty here; CollectionsKt.first
        // throws on an empty list.
        Predicate result = (Predicate) ((Pair) CollectionsKt.first(expressions)).getSecond();
        for (Object item : CollectionsKt.drop((Iterable) expressions, 1)) {
            Pair pair = (Pair) item;
            ConditionOperator operator = (ConditionOperator) pair.getFirst();
            Predicate operand2 = (Predicate) pair.getSecond();
            // Example: 'a OR b AND c' gives (a OR b) AND c, not a OR (b AND c).
            result = new BinaryCondition(result, operator, operand2);
        }
        return result;
    }
}
