/*
 * Character predicate that rejects only the single quote (39), so a single-quoted subscript value
 * stops at the next single quote.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotSingleQuote extends Lambda implements Function1 {
    public static final NotSingleQuote instance = new NotSingleQuote();

    public NotSingleQuote() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((Character) o).charValue() != 39;
    }
}
