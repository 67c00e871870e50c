/*
 * Ignores its argument and returns the captured value; ParserCombinatorsKt.bind uses it to swap
 * the right parser's output for the left's.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Object value;

    public ConstantFunction(Object obj) {
        super(1);
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.value;
    }
}
