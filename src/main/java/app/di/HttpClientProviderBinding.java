/*
 * Binding factory for Downloader: it asks the resolver for an OkHttpClient and passes it to
 * HttpClientFactory, which wraps it in an OkHttpDownloader. It has no shared INSTANCE, so
 * AppModule creates one when registering.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import kotlin.reflect.KClass;

import kotlin.Unit;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HttpClientProviderBinding extends Lambda implements Function2 {
    public HttpClientProviderBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        HttpClientFactory create = HttpClientFactory.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        Unit unit = Unit.INSTANCE;
        // Resolves with Unit.INSTANCE and an empty parameter holder; the result goes through
        // DiHelper.unwrap before the factory casts it to OkHttpClient, and a wrong type throws
        // there.
        return create.invoke(DiHelper.unwrap(componentResolver.get(kClass, unit, new ParametersHolder(new Object[0]))));
    }
}
