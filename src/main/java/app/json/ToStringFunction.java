/*
 * One-argument Kotlin function object (arity 1 passed to Lambda); invoke casts its argument to
 * JsonQuery and returns its toString(), and a null argument fails checkNotNullParameter.
 */
package app.json;

import functions.CompletionCallback;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function for converting a JsonExpression to a String.
 *
 */
public final class ToStringFunction extends Lambda implements CompletionCallback {

    public static final ToStringFunction INSTANCE = new ToStringFunction();

    public ToStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonQuery element = (JsonQuery) o;
        Intrinsics.checkNotNullParameter(element, "");
        return element.toString();
    }
}
