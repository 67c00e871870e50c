/*
 * Merge step for the dispatches property. It discards the resolver and default and returns the
 * dispatches read from storage unchanged.
 */
package remotestate;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DispatchesMerge extends Lambda implements Function3 {
    public static final DispatchesMerge INSTANCE = new DispatchesMerge();

    public DispatchesMerge() {
        super(3);
    }

    @Override
    public final Object invoke(Object resolver, Object current, Object dispatches) {
        return dispatches;
    }
}
