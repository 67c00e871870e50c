/*
 * Fixes the first argument of a two-argument function, so invoke(x) returns function(argument, x);
 * combine uses it to carry the left parser's value into the right parser's map.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PartialFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final Function2<Object, Object, Object> function;
    public final Object argument;

    public PartialFunction(Object obj, Function2 function2) {
        super(1);
        this.function = function2;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.function.invoke(this.argument, obj);
    }
}
