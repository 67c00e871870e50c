/*
 * Function1 singleton, a reference to JsonElementKt.JsonUnquotedLiteral, that stores the matched
 * number text in a JsonPrimitive without quotes, so "-1.50e3" keeps its exact digits.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.json.JsonElementKt;

public final class UnquotedLiteral extends FunctionReferenceImpl implements Function1 {
    public static final UnquotedLiteral INSTANCE = new UnquotedLiteral();

    public UnquotedLiteral() {
        super(1, JsonElementKt.class, "JsonUnquotedLiteral",
                "JsonUnquotedLiteral(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);
    }

    @Override
    public final Object invoke(Object o) {
        return JsonElementKt.JsonUnquotedLiteral((String) o);
    }
}
