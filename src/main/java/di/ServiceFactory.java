/*
 * Singleton factory function that builds a ConcreteNotificationRepository from dependencies pulled
 * out of the resolver it is called with. OTAModule passes INSTANCE as the factory, and the binding
 * code calls invoke with the resolver and a parameter holder, whose value is only null-checked.
 */
package di;

import android.content.Context;

import app.auth.RequestSigner;
import app.content.coroutines.NamedValues;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.widgets2.LazyProvider;
import injection.DiHelper;
import app.httpclient.Downloader;
import app.localstorage.LocalStorageResolver;
import app.secrets.Secrets;

import com.allevan.core.notification.repository.ConcreteNotificationRepository;

import core.recipe.CoreConfigurationHolder;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ServiceFactory extends Lambda implements Function2 {
    /**
     * One shared instance is enough because the function keeps no state of its own.
     */
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        // Arity two matches the resolver and parameter-holder arguments that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Either argument being null throws here before any dependency is looked up.
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        // Constructor arguments are resolved in order, each with an empty ParametersHolder and
        // passed through DiHelper.unwrap. LocalStorageResolver is not resolved now but wrapped in
        // a LazyProvider holding the resolver. CoroutineScope is looked up under the name
        // "singleThreadScope" rather than with Unit. The last argument is a new scope on the IO
        // dispatcher created on each call, so each invocation produces a different scope.
        return new ConcreteNotificationRepository((CoreConfigurationHolder) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (Downloader) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Downloader.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (RequestSigner) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(RequestSigner.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (Secrets) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Secrets.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (kotlinx.serialization.json.Json) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (NamedValues) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(NamedValues.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), new LazyProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, unit), (Context) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Context.class), unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), (CoroutineScope) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
