package delegates;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * A property's value made by its initializer on first read, unless the owner gave it the value
 * before (through the value field). The value is then kept.
 */
public final class LazyProperty<T> {
    private final Function0<? extends T> initializer;

    /** The value; null until it is given or first read. */
    public Object value;

    public LazyProperty(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public synchronized T getValue(Object thisRef, KProperty<?> property) {
        if (value == null) {
            value = initializer.invoke();
        }
        return (T) value;
    }
}
