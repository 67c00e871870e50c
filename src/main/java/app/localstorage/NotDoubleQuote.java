/*
 * Character predicate that rejects only the double quote (34), so a double-quoted subscript value
 * stops at the next double quote.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotDoubleQuote extends Lambda implements Function1 {
    public static final NotDoubleQuote instance = new NotDoubleQuote();

    public NotDoubleQuote() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((Character) o).charValue() != 34;
    }
}
