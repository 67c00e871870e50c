/*
 * Turns a key's text, whether from a quoted string literal or a bare name, into a JsonQuery.Key;
 * JsonQueryParser maps its key parser through INSTANCE.
 */
package app.json;

import lm.l_2;

import mm.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class StringWrapper extends i_2 implements l_2 {

    public static final StringWrapper INSTANCE = new StringWrapper();

    public StringWrapper() {
        super(1, JsonQuery.Key.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object O(Object p0) {
        Intrinsics.checkNotNullParameter((String) p0, "p0");
        return new JsonQuery.Key((String) p0);
    }
}
