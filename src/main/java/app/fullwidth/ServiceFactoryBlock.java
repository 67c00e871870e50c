/*
 * Supplies the localization service on demand. It captures a resolver, a qualifier value and a
 * parameter array. On each call it asks the resolver for a StringResolver instance, passes on
 * those captured values, and unwraps the result.
 */
package app.fullwidth;

import injection.DiHelper;
import app.localization.StringResolver;
import zk.AppCoroutineScope;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceFactoryBlock extends Lambda implements Function0 {
    public final ComponentResolver resolver;
    /**
     * Passed to the resolver as the second argument of every lookup.
     */
    public final Object unit;
    public final Object[] objects;

    public ServiceFactoryBlock(final AppCoroutineScope resolver, final Unit unit, final Object[] objects) {
        super(0);
        this.resolver = resolver;
        this.unit = unit;
        this.objects = objects;
    }

    @Override
    public final Object invoke() {
        final ComponentResolver resolver = this.resolver;

        // Resolves the localization service with the captured parameters
        final KClass type = Reflection.getOrCreateKotlinClass(StringResolver.class);
        final Object[] array = this.objects;
        // The parameter array is copied into a fresh array of the same length before being
        // wrapped. A ParametersHolder therefore never holds the captured array itself.
        return DiHelper.unwrap(resolver.resolve(type, this.unit, new ParametersHolder(Arrays.copyOf(array, array.length))));

    }
}
