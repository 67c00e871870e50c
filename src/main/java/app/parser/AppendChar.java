/*
 * Reducer for ParserCombinatorsKt.chain: appends a parsed Character to the StringBuilder built so
 * far and returns that same builder, changed in place rather than copied.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppendChar extends Lambda implements Function2 {
    public static final AppendChar INSTANCE = new AppendChar();

    public AppendChar() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringBuilder sb = (StringBuilder) obj;
        char charValue = ((Character) obj2).charValue();
        Intrinsics.checkNotNullParameter(sb, "sb");
        return sb.append(charValue);
    }
}
