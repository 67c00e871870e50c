/*
 * Predicate given to satisfy in quotedString: true for any character except a double quote, so an
 * unescaped quote ends the string content.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotQuoteChar extends Lambda implements Function1 {
    public static final NotQuoteChar INSTANCE = new NotQuoteChar();

    public NotQuoteChar() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((Character) o).charValue() != '"';
    }
}
