package conditions;

/**
 * The two binary operators of the predicate grammar. They share one precedence and chain left to
 * right (see ExpressionListReducer).
 */
public enum ConditionOperator {
    AND,
    OR
}
