/*
 * Wraps a Kotlin Lazy so Java code can build one from a Function0; the first getValue runs the
 * initializer, later calls return the stored value.
 */
package stdlib;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Joins kotlin's synchronized lazy (LazyKt.lazy(initializer)).
 */
public class LazyValue<T> implements Lazy<T>, Serializable {
    private final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        // Concurrent first reads run the initializer only once, because this form of LazyKt.lazy
        // locks.
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
