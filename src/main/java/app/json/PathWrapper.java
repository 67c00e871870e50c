/*
 * Wraps the operand that follows '!' in a JsonQuery.Not; JsonQueryParser maps negatedPath through
 * INSTANCE, so each '!' adds one Not layer.
 */
package app.json;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class PathWrapper extends i_2 implements l_2 {

    public static final PathWrapper INSTANCE = new PathWrapper();

    public PathWrapper() {
        super(1, JsonQuery.Not.class, "<init>", "<init>(Lapp/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((JsonQuery) p0, "p0");
        return new JsonQuery.Not((JsonQuery) p0);
    }
}
