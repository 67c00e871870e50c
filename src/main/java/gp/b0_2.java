package gp;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Joins kotlinx.coroutines.CoroutineScopeKt: a is CoroutineScope(context).
 */
public final class b0_2 {
    private b0_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
