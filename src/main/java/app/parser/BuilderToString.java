/*
 * Final mapping step of ParserUtilsKt.literal: turns the StringBuilder filled by AppendChar into a
 * String, rejecting a null builder and checking that toString gave a non-null value.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuilderToString extends Lambda implements Function1 {
    public static final BuilderToString INSTANCE = new BuilderToString();

    public BuilderToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(sb, "it");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
