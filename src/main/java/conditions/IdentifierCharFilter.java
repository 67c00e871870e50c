/*
 * A character test for the tail of an id, combined in ConditionGrammar with NumericCharFilter.
 */
package conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.parser.ParserUtilsKt;

public final class IdentifierCharFilter extends FunctionReferenceImpl implements Function1 {
    public static final IdentifierCharFilter INSTANCE = new IdentifierCharFilter();

    public IdentifierCharFilter() {
        super(1, ConditionGrammar.class, "isIdentifier", "isIdentifier(C)Z", 1);
    }

    @Override
    public final Object invoke(Object o) {
        final char c = (Character) o;
        // Accepts letters plus '_' and '-', so 'dark-mode_on' is one id; digits come from
        // NumericCharFilter.
        return ParserUtilsKt.isAlpha(c) || c == '_' || c == '-';
    }
}
