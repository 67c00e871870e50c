/*
 * Maps any input to Unit.INSTANCE; FallbackParser applies it to a Failure so the result's value
 * type becomes Unit.
 */
package app.parser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyListFunction extends Lambda implements Function1 {
    public static final EmptyListFunction INSTANCE = new EmptyListFunction();

    public EmptyListFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
