/*
 * Wraps the query parsed between square brackets into a JsonQuery.Filter; JsonQueryParser maps its
 * bracket parser through the shared INSTANCE.
 */
package app.json;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class FilterWrapper extends i_2 implements l_2 {

    public static final FilterWrapper INSTANCE = new FilterWrapper();

    public FilterWrapper() {
        super(1, JsonQuery.Filter.class, "<init>", "<init>(Lapp/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((JsonQuery) p0, "p0");
        return new JsonQuery.Filter((JsonQuery) p0);
    }
}
