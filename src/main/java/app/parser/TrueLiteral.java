/*
 * Function1 singleton for booleanPrimitive that maps the matched text to a boolean JsonPrimitive,
 * true only for exactly "true", so "false" gives false.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonElementKt;

public final class TrueLiteral extends Lambda implements Function1 {
    public static final TrueLiteral INSTANCE = new TrueLiteral();

    public TrueLiteral() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String value = (String) o;
        return JsonElementKt.JsonPrimitive(Intrinsics.areEqual(value, "true"));
    }
}
