/*
 * Predicate that compares an item with the expected value through Intrinsics.areEqual, which
 * allows null on either side; charSequence and literal use it to match single characters.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualsPredicate extends Lambda implements Function1 {
    public final Object expected;

    public EqualsPredicate(Object obj) {
        super(1);
        this.expected = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        return Intrinsics.areEqual(obj, this.expected);
    }
}
