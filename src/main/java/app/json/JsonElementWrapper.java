/*
 * Lifts a JSON value parsed by JsonGrammar.jsonValue into a JsonQuery.Literal; JsonQueryParser
 * applies INSTANCE through transform so that a literal can open a path.
 */
package app.json;

import kotlinx.serialization.json.JsonElement;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class JsonElementWrapper extends i_2 implements l_2 {

    public static final JsonElementWrapper INSTANCE = new JsonElementWrapper();

    public JsonElementWrapper() {
        super(1, JsonQuery.Literal.class, "<init>", "<init>(Lkotlinx/serialization/json/JsonElement;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((JsonElement) p0, "p0");
        return new JsonQuery.Literal((JsonElement) p0);
    }
}
