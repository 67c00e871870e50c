/*
 * Character predicate that delegates to ParserUtilsKt.isNumeric; ORed with IdentifierCheck, it
 * lets key-path identifiers contain digits.
 */
package app.localstorage;

import app.parser.ParserUtilsKt;
import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;

public final class NumericCheck extends FunctionReferenceImpl implements Function1 {
    public static final NumericCheck instance = new NumericCheck();

    public NumericCheck() {
        super(1, ParserUtilsKt.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        return ParserUtilsKt.isNumeric(((Character) p0).charValue());
    }
}
