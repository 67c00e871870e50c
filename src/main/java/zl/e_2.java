/*
 * Always reports itself initialized and always yields null, because it delegates to an
 * already-initialized lazy holding null.
 */
package zl;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Joins kotlin's InitializedLazyImpl (LazyKt.lazyOf(null)).
 */
public final class e_2<T> implements Lazy<T>, Serializable {
    private final Lazy<T> lazy = LazyKt.lazyOf(null);

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
