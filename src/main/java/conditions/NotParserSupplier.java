/*
 * Supplies the NOT parser to lazy in ConditionGrammar: the word NOT, required whitespace, then a
 * primary expression wrapped by NotConditionFactory.
 */
package conditions;

import static conditions.ConditionGrammar.primaryExpression;
import static app.parser.ParserCombinatorsKt.followedBy;
import static app.parser.ParserUtilsKt.literal;
import static app.parser.ParserUtilsKt.requiredWhitespace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotParserSupplier extends Lambda implements Function0 {
    public static final NotParserSupplier INSTANCE = new NotParserSupplier();

    public NotParserSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Recursing into primaryExpression lets NOT apply to a group, as in 'NOT (a OR b)'.
        return followedBy(followedBy(literal("NOT"), requiredWhitespace),
                primaryExpression.map(NotConditionFactory.INSTANCE));
    }
}
