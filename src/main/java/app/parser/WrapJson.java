/*
 * Function1 singleton that passes its argument to b6.z_2.Z and returns that call's result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WrapJson extends Lambda implements Function1 {
    public static final WrapJson INSTANCE = new WrapJson();

    public WrapJson() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return b6.z_2.Z(o);
    }
}
