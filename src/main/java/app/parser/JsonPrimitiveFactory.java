/*
 * Function1 singleton, a reference to JsonElementKt.JsonPrimitive, that wraps the unescaped text
 * of a string literal as a string JsonPrimitive for stringPrimitive.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonPrimitiveFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonPrimitiveFactory INSTANCE = new JsonPrimitiveFactory();

    public JsonPrimitiveFactory() {
        super(1, JsonElementKt.class, "JsonPrimitive",
                "JsonPrimitive(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);
    }

    @Override
    public final Object invoke(Object o) {
        return JsonElementKt.JsonPrimitive((String) o);
    }
}
