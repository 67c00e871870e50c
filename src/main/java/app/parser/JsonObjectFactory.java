/*
 * Function1 singleton that turns the list of key/value pairs from the object grammar into a
 * JsonObject; when a key repeats, toMap keeps the last value.
 */
package app.parser;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectFactory extends Lambda implements Function1 {
    public static final JsonObjectFactory INSTANCE = new JsonObjectFactory();

    public JsonObjectFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        return new JsonObject(MapsKt.toMap((Iterable) list));
    }
}
