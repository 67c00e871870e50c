/*
 * Orders JSON elements for comparison operators: two strings compare by content, two primitives
 * DiHelper.isNumber accepts compare by exact decimal value, and two booleans with false before
 * true. Any other pairing, including mixed primitive kinds and non-primitive elements, falls back
 * to comparing their JsonElementsKt.typeOf results.
 */
package app.json;

import injection.DiHelper;

import java.math.BigDecimal;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import vp.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper to implement a comparison operator for JsonElements.
 */

public final class JsonValue implements Comparable<JsonValue> {

    public final JsonElement json;

    public JsonValue(JsonElement json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public final int compareTo(JsonValue other) {
        Intrinsics.checkNotNullParameter(other, "other");
        JsonElement jsonElement = this.json;
        JsonElement other2 = other.json;
        // The string test runs first, so a quoted "5" compared with a number never takes the
        // numeric branch and drops to the type comparison.
        if ((jsonElement instanceof JsonPrimitive) && (other2 instanceof JsonPrimitive)) {
            if ((((JsonPrimitive) this.json).isString()) && (((JsonPrimitive) other2).isString())) {
                // String.compareTo compares UTF-16 code units, so "B" sorts before "a" and "10"
                // before "9".
                return ((JsonPrimitive) this.json).getContent().compareTo(((JsonPrimitive) other2).getContent());
            }
            if ((DiHelper.isNumber((JsonPrimitive) this.json)) && (DiHelper.isNumber((JsonPrimitive) other2))) {
                // BigDecimal compares by value regardless of scale, so 1.0 and 1 compare as equal,
                // and large values keep full precision.
                return new BigDecimal(((JsonPrimitive) this.json).getContent()).compareTo(new BigDecimal(((JsonPrimitive) other2).getContent()));
            }
            // Compare booleans directly
            if ((DiHelper.isBoolean((JsonPrimitive) this.json)) && (DiHelper.isBoolean((JsonPrimitive) other2))) {
                // Boolean.compare puts false before true.
                return Boolean.compare(g_2.e((JsonPrimitive) this.json), g_2.e((JsonPrimitive) other2));
            }
        }

        // As a last attempt we ensure that different types don't compare equally.
        return Intrinsics.compare(JsonElementsKt.typeOf(jsonElement), JsonElementsKt.typeOf(other2));
    }
}
