/*
 * Binding factory for OkHttpClient. Before returning a new client with default settings, it
 * resolves AppReviewSettings and calls initialize on it, so any client obtained through this
 * binding is created after that call.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import kotlin.reflect.KClass;

import kotlin.Unit;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import nl.AppReviewSettings;

import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InitializerBinding extends Lambda implements Function2 {
    public static final InitializerBinding INSTANCE = new InitializerBinding();

    public InitializerBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        KClass kClass = Reflection.getOrCreateKotlinClass(AppReviewSettings.class);
        Unit unit = Unit.INSTANCE;
        ((AppReviewSettings) DiHelper.unwrap(componentResolver.get(kClass, unit, new ParametersHolder(new Object[0])))).initialize();
        return new OkHttpClient();
    }
}
