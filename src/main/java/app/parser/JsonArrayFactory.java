/*
 * Function1 singleton, a reference to the JsonArray constructor, that turns the list of element
 * values produced by the array grammar into a JsonArray.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.json.JsonArray;

public final class JsonArrayFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonArrayFactory INSTANCE = new JsonArrayFactory();

    public JsonArrayFactory() {
        super(1, JsonArray.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        return new JsonArray(list);
    }
}
