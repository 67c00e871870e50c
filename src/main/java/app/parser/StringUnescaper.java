/*
 * Function1 used by ListCharAt that walks a string once, copying each character and replacing
 * backslash escapes: a u escape with four hex digits, the letters n, t, r, f and b, and any other
 * escaped character, such as a quote or a backslash, kept as itself.
 */
package app.parser;

import kotlin.collections.CharIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

/**
 * Resolves backslash escapes in the content of a string literal.
 */
public final class StringUnescaper extends FunctionReferenceImpl implements Function1 {
    public static final StringUnescaper INSTANCE = new StringUnescaper();

    public StringUnescaper() {
        super(1, JsonGrammar.class, "unescape", "unescape(Ljava/lang/String;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object invoke(Object o) {
        String value = (String) o;
        StringBuilder builder = new StringBuilder();
        CharIterator iter = StringsKt.iterator(value);
        while (iter.hasNext()) {
            char c = iter.nextChar();
            if (c == '\\') {
                // The backslash itself is dropped, and only the character after it, translated
                // when needed, is appended.
                c = iter.nextChar();
                if (c == 'u') {
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0; i < 4; i++) {
                        hex.append(iter.nextChar());
                    }
                    // Example: the digits 0041 decode to 65, which is appended as A; non-hex
                    // digits make Integer.decode throw NumberFormatException, which ListCharAt
                    // turns into a Failure.
                    int code = Integer.decode("0x" + hex);
                    if (code < 0 || code > 65535) {
                        throw new IllegalArgumentException("Invalid Char code: " + code);
                    }
                    c = (char) code;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 'f') {
                    c = '\f';
                } else if (c == 'b') {
                    c = '\b';
                }
            }
            builder.append(c);
        }
        return builder.toString();
    }
}
