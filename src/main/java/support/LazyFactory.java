/*
 * Lets Java code create a Kotlin Lazy with a chosen thread-safety mode.
 */
package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

// Joins kotlin's LazyKt.lazy(mode, initializer).
public final class LazyFactory {
    private LazyFactory() {
    }

    /**
     * With LazyThreadSafetyMode.NONE nothing is locked, so the value must be read from one thread
     * only.
     */
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
