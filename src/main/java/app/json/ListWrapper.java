/*
 * Wraps the list of '|'-separated filter expressions collected for JsonQueryParser.value into a
 * JsonQuery.Pipeline, through the shared INSTANCE mapped over the lazy list parser.
 */
package app.json;

import java.util.List;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ListWrapper extends i_2 implements l_2 {

    public static final ListWrapper INSTANCE = new ListWrapper();

    public ListWrapper() {
        super(1, JsonQuery.Pipeline.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((List) p0, "p0");
        return new JsonQuery.Pipeline((List) p0);
    }
}
