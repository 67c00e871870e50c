/*
 * Orders JsonElement values by wrapping both in JsonValue and handing them to
 * Logger2.compareValues; arguments that are not JsonElement fail the cast.
 */
package app.json;

import app.support.Logger2;

import java.util.Comparator;

import kotlinx.serialization.json.JsonElement;

public final class JsonElementComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Logger2.compareValues(JsonElementsKt.wrapElement((JsonElement) a), JsonElementsKt.wrapElement((JsonElement) b));
    }
}
