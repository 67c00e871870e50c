/*
 * Predicate that is true when either of two predicates holds for the item; Java's ||
 * short-circuits, so right is not invoked once left returns true.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrPredicate extends Lambda implements Function1 {
    public final Function1<Object, Boolean> left;
    public final Function1<Object, Boolean> right;

    public OrPredicate(Function1<Object, Boolean> left, Function1<Object, Boolean> right) {
        super(1);
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(this.left.invoke(obj).booleanValue() || this.right.invoke(obj).booleanValue());
    }
}
