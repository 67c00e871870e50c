/*
 * Function that discards its argument and returns the value captured at construction, which may be
 * null.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantResult extends Lambda implements Function1 {
    public final Object value;

    public ConstantResult(Object obj) {
        super(1);
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.value;
    }
}
