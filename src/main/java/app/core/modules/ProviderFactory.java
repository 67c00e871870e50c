/*
 * Provider lambda behind CoreModule's RequestSigner binding. Each call resolves a LocalStorage and
 * a NamedValues from the resolver, both with the Unit qualifier and empty parameters. It passes
 * them in that order to ContentTagProviderFactory, which constructs the RequestSigner.
 */
package app.core.modules;

import app.content.coroutines.NamedValues;

import app.localstorage.LocalStorage;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProviderFactory extends Lambda implements Function2 {
    public ProviderFactory() {
        super(2);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The incoming ParametersHolder is only null-checked and never reaches the constructed
        // object. Parameters supplied at lookup time therefore have no effect on the result.
        return ContentTagProviderFactory.INSTANCE.invoke(DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(NamedValues.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }
}
