/*
 * Converts a Character to a one-character String; ParserUtilsKt.charSequence maps its result
 * through it, and a null input throws on unboxing.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharToStringMapper extends Lambda implements Function1 {
    public static final CharToStringMapper INSTANCE = new CharToStringMapper();

    public CharToStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Character) obj).charValue());
    }
}
