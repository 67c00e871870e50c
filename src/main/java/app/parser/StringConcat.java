/*
 * Two-argument function that joins its String arguments left then right, so "ab" and "c" give
 * "abc"; a null on either side throws before concat runs.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringConcat extends Lambda implements Function2 {
    public static final StringConcat INSTANCE = new StringConcat();

    public StringConcat() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "l");
        Intrinsics.checkNotNullParameter(str2, "r");
        return str.concat(str2);
    }
}
