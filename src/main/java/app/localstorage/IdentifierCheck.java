/*
 * Character predicate that accepts ASCII letters, '_' (95) and '-' (45). MarkupParser ORs it with
 * NumericCheck to build key-path identifiers.
 */
package app.localstorage;

import app.parser.ParserUtilsKt;
import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;

public final class IdentifierCheck extends FunctionReferenceImpl implements Function1 {
    public static final IdentifierCheck instance = new IdentifierCheck();

    public IdentifierCheck() {
        super(1, MarkupParser.class, "isIdentifier", "isIdentifier(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        char ch = ((Character) p0).charValue();
        // Digits are not accepted here; they come from NumericCheck through the OrPredicate.
        return (ParserUtilsKt.isAsciiLetter(ch) || ch == 95 || ch == 45);
    }
}
