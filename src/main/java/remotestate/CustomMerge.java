/*
 * Merge step for the custom property: it ignores the resolver and default and returns the value
 * read from storage.
 */
package remotestate;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CustomMerge extends Lambda implements Function3 {
    public static final CustomMerge INSTANCE = new CustomMerge();

    public CustomMerge() {
        super(3);
    }

    @Override
    public final Object invoke(Object resolver, Object current, Object value) {
        return value;
    }
}
