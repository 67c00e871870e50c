/*
 * Function2 that ignores its input list and returns a Success carrying the fixed value at the
 * index it was given, so a constant parser consumes no input.
 */
package app.parser;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Constant parse result
 */
public final class ConstantResult2 extends Lambda implements Function2 {
    public final Object value;

    public ConstantResult2(Serializable value) {
        super(2);
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int index = ((Number) o1).intValue();
        return new Success<>(value, index);
    }
}
