/*
 * Merge step for the messages property. It discards the resolver and default and returns the value
 * read or fallen back to by the reader.
 */
package remotestate;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class KeepSecondValueMerge extends Lambda implements Function3 {
    public static final KeepSecondValueMerge INSTANCE = new KeepSecondValueMerge();

    public KeepSecondValueMerge() {
        super(3);
    }

    @Override
    public final Object invoke(Object resolver, Object current, Object value) {
        return value;
    }
}
