/*
 * Builds the parser for a chain of operands joined by AND or OR, which ConditionGrammar hands to
 * lazy. The parsed (operator, operand) pairs go to ExpressionListReducer, which folds them left to
 * right into one predicate.
 */
package conditions;

import static conditions.ConditionGrammar.binaryOperator;
import static conditions.ConditionGrammar.primaryExpression;
import static app.parser.ParserCombinatorsKt.many;
import static app.parser.ParserCombinatorsKt.pair;
import static app.parser.ParserCombinatorsKt.prependTo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.parser.Parser;

public final class AndParserSupplier extends Lambda implements Function0 {
    public static final AndParserSupplier INSTANCE = new AndParserSupplier();

    public AndParserSupplier() {
        super(0);
    }

    /**
     * Reads primaryExpression when called, so it must run only after ConditionGrammar has assigned
     * that field.
     */
    @Override
    public final Object invoke() {
        // a leading AND pairs with the first operand, so every element is an (operator, operand) pair
        return prependTo(pair(new Parser<>(ConditionOperator.AND), primaryExpression),
                many(pair(binaryOperator, primaryExpression))).map(ExpressionListReducer.INSTANCE);
    }
}
