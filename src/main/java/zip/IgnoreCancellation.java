/*
 * Handles an optional throwable: a null cause or a CancellationException counts as normal
 * completion, and any other throwable is rethrown unchecked; the stateless singleton can be
 * shared.
 */
package zip;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreCancellation extends Lambda implements Function1 {
    public static final IgnoreCancellation instance = new IgnoreCancellation();

    public IgnoreCancellation() {
        super(1);
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable th = (Throwable) cause;
        // A null cause returns Unit without any further check.
        if (th != null) {
            if (!(th instanceof CancellationException)) {
                throw rethrow(th);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
