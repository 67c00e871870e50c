/*
 * Function reference to Kotlin's Char.isWhitespace, which accepts Unicode whitespace and not only
 * the space character; ParserUtilsKt builds its whitespace parsers on it, and a null item throws
 * on unboxing.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WhitespacePredicate extends FunctionReferenceImpl implements Function1 {
    public static final WhitespacePredicate INSTANCE = new WhitespacePredicate();

    public WhitespacePredicate() {
        super(1, kotlin.text.CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.text.CharsKt.isWhitespace((Character) obj);
    }
}
