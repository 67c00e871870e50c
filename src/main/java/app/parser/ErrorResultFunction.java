/*
 * Function2 that ignores its input list and always fails with the stored ParseError at the index
 * it was given, consuming no input.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultFunction extends Lambda implements Function2 {
    public final ParseError error;

    public ErrorResultFunction(ParseError error) {
        super(2);
        this.error = error;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = ((Number) o1).intValue();
        return new Failure<>(error, index);
    }
}
