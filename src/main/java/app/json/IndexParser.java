/*
 * Converts the text matched by the index parser into a JsonQuery.Index.
 */
package app.json;

import lm.l_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexParser extends Lambda implements l_2 {

    public static final IndexParser INSTANCE = new IndexParser();

    public IndexParser() {
        super(1);
    }

    @Override
    public final Object O(Object it) {
        Intrinsics.checkNotNullParameter((String) it, "it");
        // parseInt accepts the optional leading minus, so "-1" gives Index(-1); digit runs outside
        // int range throw NumberFormatException.
        return new JsonQuery.Index(Integer.parseInt((String) it));
    }
}
