/*
 * Adapts the parser library's isNumeric check into a Function1; ConditionGrammar ORs it with
 * IdentifierCharFilter so digits may follow an id's first letter.
 */
package conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.parser.ParserUtilsKt;

public final class NumericCharFilter extends FunctionReferenceImpl implements Function1 {
    public static final NumericCharFilter INSTANCE = new NumericCharFilter();

    public NumericCharFilter() {
        super(1, ParserUtilsKt.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object invoke(Object o1) {
        return ParserUtilsKt.isNumeric((Character) o1);
    }
}
