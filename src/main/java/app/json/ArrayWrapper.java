/*
 * Turns the list of path segments produced by JsonQueryParser.path into a JsonQuery.Pipeline; the
 * parser maps its segment list through the shared INSTANCE.
 */
package app.json;

import java.util.List;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayWrapper extends i_2 implements l_2 {

    public static final ArrayWrapper INSTANCE = new ArrayWrapper();

    public ArrayWrapper() {
        super(1, JsonQuery.Pipeline.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((List) p0, "p0");
        return new JsonQuery.Pipeline((List) p0);
    }
}
