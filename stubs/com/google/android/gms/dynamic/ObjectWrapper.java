// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (Play services, not served).
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> implements IObjectWrapper {
    private final T wrapped;

    protected ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> IObjectWrapper wrap(T object) {
        return new ObjectWrapper<>(object);
    }

    /**
     * Play services also unwraps other wrappers by reflection; this stub throws instead.
     */
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) wrapper).wrapped;
        }
        throw new IllegalArgumentException("The concrete class implementing IObjectWrapper must be ObjectWrapper");
    }
}
