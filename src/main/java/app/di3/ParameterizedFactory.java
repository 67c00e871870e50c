/*
 * A zero-argument function that, each time it is invoked, asks the stored resolver for an instance
 * of the WidgetFactory class under the stored qualifier. It passes along a holder built from a
 * copy of the stored parameters, and returns the resolver's result after passing it through
 * t7.a_2.B.
 */
package app.di3;

import app.widgets2.WidgetFactory;

import dl.c_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ParameterizedFactory extends Lambda implements Function0 {
    public final c_2 resolver;
    public final Object qualifier;
    public final Object[] parameters;

    public ParameterizedFactory(zk.a_2 resolver, Unit qualifier, Object[] parameters) {
        // The arity passed to Lambda is 0, matching the no-argument invoke of Function0.
        super(0);
        this.resolver = resolver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Create a new instance.
     */
    @Override
    public final Object invoke() {
        KClass widgetFactoryClass = Reflection.getOrCreateKotlinClass(WidgetFactory.class);
        Object[] parameters = this.parameters;
        // The holder receives a copy of the array, so later writes to the stored array don't reach
        // it.
        bl.a_2 parametersHolder = new bl.a_2(Arrays.copyOf(parameters, parameters.length));
        return t7.a_2.B(resolver.c(widgetFactoryClass, qualifier, parametersHolder));
    }
}
