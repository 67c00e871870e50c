/*
 * Only forwards its constructor arguments, in the same order, to LazyProvider; all lookup
 * behaviour comes from that superclass.
 */
package app.di.resolution;

import app.widgets2.LazyProvider;
import kotlin.reflect.KClass;
import resolution.ComponentResolver;

/**
 * Another name of app.widgets2.LazyProvider.
 */
public class LazyInstance<T> extends LazyProvider<T> {
    public LazyInstance(KClass<T> type, ComponentResolver resolver, Object qualifier) {
        super(type, resolver, qualifier);
    }
}
