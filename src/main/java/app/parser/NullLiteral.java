/*
 * Function1 singleton that ignores the matched null text and returns the JsonNull instance for
 * nullPrimitive.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonNull;

public final class NullLiteral extends Lambda implements Function1 {
    public static final NullLiteral INSTANCE = new NullLiteral();

    public NullLiteral() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return JsonNull.INSTANCE;
    }
}
