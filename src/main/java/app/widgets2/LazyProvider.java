package app.widgets2;

import binding.ParametersHolder;
import injection.DiHelper;
import kotlin.reflect.KClass;
import resolution.ComponentResolver;

/**
 * A deferred lookup: the type, resolver and qualifier are kept, and each get asks the resolver
 * then (a SINGLETON binding still gives its one instance).
 */
public class LazyProvider<T> {
    public static final Companion Companion = new Companion();

    public final KClass<T> type;
    public final ComponentResolver resolver;
    public final Object qualifier;

    public LazyProvider(KClass<T> type, ComponentResolver resolver, Object qualifier) {
        this.type = type;
        this.resolver = resolver;
        this.qualifier = qualifier;
    }

    public final T get(Object... parameters) {
        return (T) DiHelper.unwrap(resolver.resolve(type, qualifier, new ParametersHolder(parameters)));
    }

    public static Object get(LazyProvider provider, Object[] parameters) {
        return provider.get(parameters);
    }

    public static Object resolve(LazyProvider provider, Object[] parameters) {
        return provider.get(parameters);
    }

    public static final class Companion {
    }
}
