package messages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Joins kotlin.jvm.internal.Intrinsics.stringPlus: a string followed by any value's text.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String build(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
