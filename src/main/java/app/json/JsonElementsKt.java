/*
 * Helpers that classify, test and compare kotlinx.serialization JSON elements. typeOf and isTruthy
 * read a primitive's raw content to tell null, booleans, numbers and strings apart. jsonEquals and
 * isSameKind compare two elements, and jsonEquals compares numbers by value through BigDecimal
 * rather than by their text. jsonEquals recurses into arrays and objects. An element that is none
 * of the four checked subclasses raises CodedException(3).
 */
package app.json;

import collections.CollectionsKt;

import errors.CodedException;

import injection.DiHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class JsonElementsKt {

    public static final JsonValue wrapElement(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        return new JsonValue(element);
    }

    /**
     * Type codes: 0 null, 1 boolean, 2 number, 3 string, 4 array, 5 object.
     */
    public static final int typeOf(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        // JsonNull is itself a JsonPrimitive; besides it, an unquoted primitive whose content is
        // "null" also yields 0.
        if (element instanceof JsonNull) 
            return 0;
        if (element instanceof JsonPrimitive) {
            if (((JsonPrimitive)element).isString()) 
                return 3;
            String p = ((JsonPrimitive)element).getContent();
            switch (p) {
                case "true":
                case "false":
                    return 1;
                case "null":
                    return 0;
                default:
                    // Any other unquoted content counts as a number without being parsed.
                    return 2;
            }
        }
        if (element instanceof JsonArray)
            return 4;
        if (element instanceof JsonObject) 
            return 5;
        throw new CodedException(3);
    }


    public static final boolean isTruthy(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        if (element instanceof JsonNull) return false;
        if (element instanceof JsonPrimitive) {
            if (((JsonPrimitive) element).isString()) {
                // A quoted string is truthy unless empty, so a quoted "false" or "0" is true.
                return !((JsonPrimitive) element).getContent().isEmpty();
            }

            // For unquoted primitives, the listed literals decide directly. Other content is
            // parsed as BigDecimal and compared with compareTo, so "0.00" and "-0" are false and
            // "1e3" is true. Content that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            switch (((JsonPrimitive) element).getContent()) {
                case "null":
                case "false":
                case "0":
                case "0.0":
                    return false;
                case "true":
                    return true;
                default:
                    BigDecimal number = new BigDecimal(((JsonPrimitive) element).getContent());
                    return number.compareTo(ZeroDecimalSupplier.ZERO.get()) != 0;
            }
        } else if (element instanceof JsonArray) {
            // Arrays and objects are truthy exactly when non-empty.
            return !((JsonArray)element).isEmpty();
        } else if (element instanceof JsonObject) {
            return !((JsonObject)element).isEmpty();
        } else {
            throw new CodedException(3);
        }
    }


    public static final boolean jsonEquals(JsonElement element, JsonElement other) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        boolean result;
        if (element instanceof JsonPrimitive) {
            if (!(other instanceof JsonPrimitive)) {
                result = false;
            } else {

                // When DiHelper.isNumber reports both as numbers, they compare by
                // BigDecimal.compareTo, so 1 and 1.0 are equal; otherwise Intrinsics.areEqual
                // decides.
                result =
                        (DiHelper.isNumber((JsonPrimitive) element) && DiHelper.isNumber((JsonPrimitive) other)
                        ? new BigDecimal(((JsonPrimitive)element).getContent()).compareTo(new BigDecimal(((JsonPrimitive)other).getContent())) == 0
                        : Intrinsics.areEqual(element, other));


            }

        } else if (element instanceof JsonArray){
            if (!(other instanceof JsonArray)) {
                result = false;
            } else {
                JsonArray array = (JsonArray) element;
                JsonArray otherArray = (JsonArray) other;
                // Two empty arrays are equal outright. Otherwise the sizes must match, and
                // elements are then compared pairwise, stopping at the first mismatch.
                if (array.isEmpty() && otherArray.isEmpty()) {
                    result = true;
                } else if (array.size() != otherArray.size()) {
                    result = false;
                } else {
                    result = true;
                    ArrayList pairs = CollectionsKt.zip(array, otherArray);
                    for (Object item : pairs) {
                        Pair pair = (Pair) item;
                        if (!JsonElementsKt.jsonEquals((JsonElement) pair.getFirst(), (JsonElement) pair.getSecond())) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        } else if (element instanceof JsonObject) {
            if (!(other instanceof JsonObject)) {
                result = false;
            } else {
                JsonObject object = (JsonObject) element;
                JsonObject otherObject = (JsonObject) other;
                // Key sets must match exactly. Each value is then compared recursively, and a null
                // value on either side counts as unequal.
                result = Intrinsics.areEqual(object.keySet(), otherObject.keySet());
                if (result) {
                    for (String key : object.keySet()) {
                        JsonElement value = object.get(key);
                        JsonElement otherValue = value == null ? null : otherObject.get(key);
                        if (value == null || otherValue == null || !JsonElementsKt.jsonEquals(value, otherValue)) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        } else {
            throw new CodedException(3);
        }
        return result;
    }

    public static final boolean isSameKind(JsonElement element, JsonElement other) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // JsonNull is tested before JsonPrimitive because it is a subtype, so null matches only
        // null.
        if (element instanceof JsonNull) {
            return other instanceof JsonNull;
        } else if (element instanceof JsonPrimitive) {
            if (!(other instanceof JsonPrimitive)) {
                return false;
            }
            JsonPrimitive primitive = (JsonPrimitive) element;
            JsonPrimitive otherPrimitive = (JsonPrimitive) other;
            // Two primitives are the same kind only when DiHelper and isString agree that both are
            // strings, both numbers or both booleans; a mixed pair such as a string and a number
            // is not.
            return primitive.isString() && otherPrimitive.isString()
                    || DiHelper.isNumber(primitive) && DiHelper.isNumber(otherPrimitive)
                    || DiHelper.isBoolean(primitive) && DiHelper.isBoolean(otherPrimitive);
        } else if (element instanceof JsonObject) {
            return other instanceof JsonObject;
        } else if (element instanceof JsonArray) {
            return other instanceof JsonArray;
        } else {
            throw new CodedException(3);
        }
    }
}
