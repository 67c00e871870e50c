/*
 * Maps a Character to a one-character String; ParserUtilsKt.satisfy applies it so single-item
 * parsers yield String output.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharToString extends Lambda implements Function1 {
    public static final CharToString INSTANCE = new CharToString();

    public CharToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Character) obj).charValue());
    }
}
