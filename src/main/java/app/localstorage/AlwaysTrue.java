/*
 * Character predicate that accepts any character; MarkupParser uses it so that text outside a
 * braced rule matches one character at a time.
 */
package app.localstorage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda implements Function1 {
    public static final AlwaysTrue instance = new AlwaysTrue();

    public AlwaysTrue() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        char ch = ((Character) o).charValue();
        return true;
    }
}
