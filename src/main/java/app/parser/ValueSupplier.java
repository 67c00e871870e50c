/*
 * Function0 handed to lazy for jsonValue: it collects the six element parsers from JsonGrammar,
 * combines them with oneOf and NoMatch, and wraps the result with lexeme.
 */
package app.parser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

public final class ValueSupplier extends Lambda implements Function0 {
    public static final ValueSupplier INSTANCE = new ValueSupplier();

    public ValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // These are JsonGrammar static fields, so this must run only after its static initializer
        // has set them.
        Parser[] parsers = {
                JsonGrammar.stringPrimitive,
                JsonGrammar.booleanPrimitive,
                JsonGrammar.nullPrimitive,
                JsonGrammar.numberPrimitive,
                JsonGrammar.jsonObject,
                JsonGrammar.jsonArray
        };
        return ParserUtilsKt.lexeme(ParserCombinatorsKt.oneOf(NoMatch.INSTANCE, ArraysKt.asList(parsers)));
    }
}
