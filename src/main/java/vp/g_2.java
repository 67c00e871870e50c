package vp;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Joins kotlinx.serialization.json.JsonElementKt (the JsonElement.kt helpers) under the short
 * names its callers use.
 */
public final class g_2 {
    private g_2() {
    }

    /** JsonPrimitive(Number). */
    public static JsonPrimitive b(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** JsonPrimitive(String); a null string gives JsonNull. */
    public static JsonPrimitive c(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /** JsonPrimitive.boolean. */
    public static boolean e(JsonPrimitive primitive) {
        return JsonElementKt.getBoolean(primitive);
    }

    /** JsonElement.jsonObject. */
    public static JsonObject i(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }
}
