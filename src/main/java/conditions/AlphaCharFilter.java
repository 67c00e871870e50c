/*
 * Adapts the parser library's isAlpha check into a Function1 so grammar code can pass it to
 * satisfy; ConditionGrammar uses it to accept an id's first character.
 */
package conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.parser.ParserUtilsKt;

public final class AlphaCharFilter extends FunctionReferenceImpl implements Function1 {
    public static final AlphaCharFilter INSTANCE = new AlphaCharFilter();

    public AlphaCharFilter() {
        super(1, ParserUtilsKt.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public final Object invoke(Object o) {
        return ParserUtilsKt.isAlpha((Character) o);
    }
}
